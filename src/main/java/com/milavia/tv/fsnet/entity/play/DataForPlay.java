package com.milavia.tv.fsnet.entity.play;

import java.io.Serializable;

public abstract class DataForPlay implements Serializable {
    /**
     * Whether the data is complete enough to play.
     */
    public abstract boolean isLegal();
}
