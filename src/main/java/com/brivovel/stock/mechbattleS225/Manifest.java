/*
 * Holds one app-scoped custom permission name as a compile-time constant.
 */
package com.brivovel.stock.mechbattleS225;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN="com.mili.kxxtc.mi.openadsdk.permission.TT_PANGOLIN";
  }
}
