package com.milavia.tv.fsnet.entity.material;

public class FaceMaterialGroup {
}
