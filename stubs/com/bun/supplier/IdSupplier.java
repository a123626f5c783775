package com.bun.supplier;

/**
 * Stand-in for the OAID service's id supplier.
 */
public interface IdSupplier {
    String getOAID();
}
