package com.milavia.tv.fsnet.entity.PV;

public class PVVideoEntityDetialInfoV5 {
}
