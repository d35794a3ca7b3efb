package com.milavia.tv.fsnet.entity.material;

import java.util.List;

public class PasteMaterialGroup {
    private List<PasteMaterialEntity> pasters;

    public List<PasteMaterialEntity> getPasters() {
        return pasters;
    }
}
