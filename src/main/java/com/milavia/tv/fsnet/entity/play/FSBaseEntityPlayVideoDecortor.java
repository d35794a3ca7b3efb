package com.milavia.tv.fsnet.entity.play;

public class FSBaseEntityPlayVideoDecortor {
}
