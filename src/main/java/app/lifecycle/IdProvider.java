/*
 * Supplies values through a(). Kind 0 returns a new random UUID string on every call, and every
 * other kind returns null. The three shared instances cover kinds 0, 1 and 2, and the first
 * constructor argument goes only to the superclass.
 */
package app.lifecycle;

import al.m_2;

import java.util.UUID;

import zk.a_2;

public final class IdProvider extends m_2 implements a_2 {
    public static final IdProvider randomUuid = new IdProvider(0, 0);
    public static final IdProvider nullSupplier = new IdProvider(0, 1);
    public static final IdProvider nullSupplierAlt = new IdProvider(0, 2);
    public final int kind;

    public IdProvider(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return UUID.randomUUID().toString();
            case 1:
                return null;
            default:
                return null;
        }
    }
}
