package com.milavia.tv.fsnet.entity.PV;

import com.milavia.tv.fsnet.entity.EntityBase;

public class PVVideoEntityV5 extends EntityBase {
}
