package com.milavia.tv.viceo.utils;

import com.milavia.tv.viceo.effects.CutStepEffect;

import java.util.HashMap;
import java.util.Map;

/**
 * The map and the current index are static, so every caller shares one set of steps. release()
 * clears the map and resets the index to 0.
 */
public class CutClipManager {
    private static CutClipManager instance;

    private static  Map<Integer, CutStepEffect> stepEffectMap = new HashMap<>();

    private static int currentIndex;  //用于标记，当前活动的对象

    public static CutClipManager instance(){
        if(instance == null){
            instance = new CutClipManager();
        }
        return instance;
    }

    /**
     * Saving at an index that is already used replaces the earlier effect.
     */
    public void saveCutStep(int index,CutStepEffect effect){
        stepEffectMap.put(index,effect);
    }

    public CutStepEffect getCutStepEffect(int index){
        return stepEffectMap.get(index);
    }

    public static int getCurrentIndex() {
        return currentIndex;
    }

    public static void setCurrentIndex(int currentIndex) {
        CutClipManager.currentIndex = currentIndex;
    }

    public void release(){
        stepEffectMap.clear();
        currentIndex = 0;
    }
}
