package com.bun.supplier;

/**
 * Stand-in for the OAID service's listener, called once the service knows whether it has an id.
 */
public interface IIdentifierListener {
    void OnSupport(boolean support, IdSupplier supplier);
}
