package com.milavia.tv.fsnet.entity.material;

import java.util.List;

public class MusicsMaterialGroup {
    private List<MusicsMaterialEntity> musics;

    public List<MusicsMaterialEntity> getMusics() {
        return musics;
    }
}
