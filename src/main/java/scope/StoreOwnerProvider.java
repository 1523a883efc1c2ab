package scope;

import al.f_2;
import al.x_2;

import androidx.lifecycle.r0_2;
import androidx.lifecycle.u0;

import fn.a_2;

import java.util.ArrayList;

import m5.e_2;

/**
 * Answers the r0_2 lookup from the given owner and leaves every other type to the base holder,
 * which starts with an empty list.
 */
public final class StoreOwnerProvider extends a_2 {
    public final e_2 owner;

    public StoreOwnerProvider(e_2 owner) {
        super(2, new ArrayList<>());
        this.owner = owner;
    }

    // Requests for r0_2 are answered from the owner, everything else by the base holder
    @Override
    public final Object a(f_2 clazz) {
        if (clazz.equals(x_2.a(r0_2.class))) {
            return u0.b(this.owner);
        }
        return super.a(clazz);
    }
}
