/*
 * Response carrying EntityBase status plus a data list of PersonalDataInfo entries, null when the
 * response omits the list.
 */
package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class PersonalDataEntity extends EntityBase {

    private List<PersonalDataInfo> data;

    public List<PersonalDataInfo> getData() {
        return data;
    }

    public void setData(List<PersonalDataInfo> data) {
        this.data = data;
    }
}
