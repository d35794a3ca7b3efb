package com.milavia.tv.fsdb.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a draft's clip list in one TEXT column as a JSON array, so paths may hold any character.
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {

    private static final Type LIST_TYPE = new TypeToken<List<String>>() {
    }.getType();

    private final Gson gson = new Gson();

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, LIST_TYPE);
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return gson.toJson(entityProperty, LIST_TYPE);
    }
}
