/*
 * Holds the full name of the package's C2D_MESSAGE permission as a constant.
 */
package com.norraren.balance.passbook.epfo.ppo.claim;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.norraren.balance.passbook.epfo.ppo.claim.permission.C2D_MESSAGE";
  }
}
