/*
 * Holds a kind number and five captured objects, and g runs the branch that kind selects, casting
 * only the captures that branch reads. Kind 0 refreshes shared holders from a newly found value,
 * kind 1 stores a registration result in a holder, kind 2 attaches and sets up a view, kind 3
 * works out a vertical segment from layout data, and any other kind copies the captures into
 * fields of the argument.
 */
package app.compose.animation;

public final class SwitchLambda1 extends al.m_2 implements zk.c_2 {
   public final int kind;
   public final Object captureC;
   public final Object captureD;
   public final Object captureE;
   public final Object captureF;
   public final Object captureG;

   /**
    * Captures come first and kind comes last; kinds other than 0 to 3 fall through to the default
    * branch.
    */
   public SwitchLambda1(Object captureC, Object captureD, Object captureE, Object captureF, Object captureG, int kind) {
      super(1);
      this.kind = kind;
      this.captureC = captureC;
      this.captureD = captureD;
      this.captureE = captureE;
      this.captureF = captureF;
      this.captureG = captureG;
   }

   @Override
   public final Object g(Object arg1) {
      int kind = this.kind;
      boolean defaultResult = false;
      lk.a0_2 unit = lk.a0_2.a;
      Object captureG = this.captureG;
      Object captureF = this.captureF;
      Object captureE = this.captureE;
      Object captureD = this.captureD;
      Object captureC = this.captureC;
      switch (kind) {
         case 0: {
            float floatValue = ((Number)arg1).floatValue();
            al.t_2 offsetHolder = (al.t_2)captureE;
            al.w_2 valueHolder = (al.w_2)captureD;
            d1_2 owner = (d1_2)captureC;
            // When j finds nothing, no holder changes and g returns false; otherwise it returns
            // true, boxed as a Boolean.
            v0 next = d1_2.j((nl.e_2)owner.f);
            if (next != null) {
               owner.k(next);
               // The new value is merged into the one held so far, and the offset below is derived
               // from the merged value, not from next.
               v0 merged = ((v0)valueHolder.a).a(next);
               valueHolder.a = merged;
               i2_2 converter = (i2_2)captureF;
               // The offset is kept in its holder, and the flag in captureG becomes the negation
               // of u0.a applied to the offset minus arg1.
               float offset = offsetHolder.a = converter.f(converter.d(merged.a));
               ((al.s_2)captureG).a = !u0.a(offset - floatValue);
            }

            return next != null ? true : defaultResult;
         }
         case 1: {
            f.a_2 holder = (f.a_2)captureC;
            e.l registry = (e.l)captureD;
            String key = (String)captureE;
            g5.i0_2 contract = (g5.i0_2)captureF;
            b1.h1_2 state = (b1.h1_2)captureG;
            holder.a = registry.c(key, contract, new a6.a_2(6, state));
            return new f.b_2(0, holder);
         }
         case 2: {
            m3.x_2 view = (m3.x_2)captureC;
            // The view joins its container before j sets it up with the four remaining captures.
            view.n.addView(view, view.o);
            view.j((zk.a_2)captureD, (m3.b0_2)captureE, (String)captureF, (j3.m_2)captureG);
            return new f.b_2(6, view);
         }
         case 3: {
            m2.i0_2 scope = (m2.i0_2)arg1;
            scope.b();
            float alpha = ((q0.g_2)captureC).c.e();
            // A zero alpha skips all measuring, but the branch still returns the unit value.
            if (alpha != 0.0F) {
               c3.p_2 mapping = (c3.p_2)captureD;
               long range = ((c3.w_2)captureE).b;
               // The high 32 bits of the packed range are mapped to an offset, whose layout
               // rectangle places the segment; with no layout the rectangle is all zeros.
               int offset = mapping.b((int)(range >> 32));
               o0.n1_2 layout = ((o0.q0_2)captureF).d();
               t1.c_2 rect;
               if (layout != null) {
                  rect = layout.a.c(offset);
               } else {
                  rect = new t1.c_2(0.0F, 0.0F, 0.0F, 0.0F);
               }

               // Width is floored and then raised to at least 1.
               float width = (float)Math.floor(scope.X(o0.a1_2.a));
               if (width < 1.0F) {
                  width = 1.0F;
               }

               float left = rect.a;
               float halfWidth = width / 2;
               float x = left + halfWidth;
               // x is capped at the right edge less half the width, then raised to at least half
               // the width; with width 3 and right edge 100, left 10 gives 11.5 and left -5 gives
               // 1.5.
               float maxX = Float.intBitsToFloat((int)(scope.a.d() >> 32)) - halfWidth;
               if (x > maxX) {
                  x = maxX;
               }

               if (!(x < halfWidth)) {
                  halfWidth = x;
               }

               // Odd widths are centered on a half pixel, even widths on a whole pixel
               float lineX;
               // For example, width 3 with x 11.5 gives 11.5, and width 2 with x 11 stays 11.
               if ((int)width % 2 == 1) {
                  lineX = (float)Math.floor(halfWidth) + 0.5F;
               } else {
                  lineX = (float)Math.rint(halfWidth);
               }

               float top = rect.b;
               // Each endpoint packs lineX into the high 32 bits and the rectangle's top or bottom
               // into the low 32 bits.
               long start = (long)Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
               float bottom = rect.d;
               long end = (long)Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
               w1.d_2.q0(scope, (u1.m0_2)captureG, start, end, width, alpha, 432);
            }

            return unit;
         }
         default: {
            q0.q_2 target = (q0.q_2)arg1;
            c3.w_2 range = (c3.w_2)captureC;
            q0.m_2 manager = ((q0.c_2)captureD).a;
            c3.k_2 transformation = (c3.k_2)captureE;
            i style = (i)captureF;
            zk.c_2 callback = (zk.c_2)captureG;
            target.h = range;
            target.i = transformation;
            target.c = style;
            target.d = callback;
            // With no manager, e, f and g are set to null instead of keeping earlier values.
            target.e = manager != null ? manager.p : null;
            target.f = manager != null ? manager.q : null;
            target.g = manager != null ? (n2.h2_2)m2.f_2.i(manager, n2.g1_2.s) : null;
            return unit;
         }
      }
   }
}
