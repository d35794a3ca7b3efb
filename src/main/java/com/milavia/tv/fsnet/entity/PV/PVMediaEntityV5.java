package com.milavia.tv.fsnet.entity.PV;

import com.milavia.tv.fsnet.entity.EntityBase;

public class PVMediaEntityV5 extends EntityBase {
}
