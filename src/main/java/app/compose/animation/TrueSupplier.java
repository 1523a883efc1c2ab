/*
 * Its a() always returns Boolean.TRUE; INSTANCE is a shared instance built with arity 0.
 */
package app.compose.animation;

public final class TrueSupplier extends al.m_2 implements zk.a_2 {
   public static final TrueSupplier INSTANCE = new TrueSupplier(0);

   public TrueSupplier(int arity) {
      super(arity);
   }

   @Override
   public final Object a() {
      return Boolean.TRUE;
   }
}
