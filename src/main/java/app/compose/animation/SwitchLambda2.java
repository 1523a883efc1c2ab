/*
 * Holds a kind number and one captured object, and k runs the branch that kind selects; kinds
 * outside 0 to 18 take the default branch. Most branches treat arg1 as a composer and either pass
 * it the capture with b1.c0_2.C(1) or, behind a skip test on the changed bits, emit nodes that
 * p(true) closes. The other branches pack sizes into longs, fold modifier elements, check the
 * context of a flow emission, update two hint holders or compare two states.
 */
package app.compose.animation;

import androidx.compose.ui.platform.ComposeView;

import java.util.List;

public final class SwitchLambda2 extends al.m_2 implements zk.e_2 {
   public final int kind;
   public final Object captured;

   public SwitchLambda2(int kind, Object captured) {
      super(2);
      this.kind = kind;
      this.captured = captured;
   }

   /**
    * Works the same as the other constructor; the middle int is never read.
    */
   public SwitchLambda2(Object captured, int ignored, int kind) {
      super(2);
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public final Object k(Object arg1, Object arg2) {
      switch (this.kind) {
         case 0: {
            float floatValue = ((Number)arg1).floatValue();
            float floatValue1 = ((Number)arg2).floatValue();
            z1_2 owner = (z1_2)this.captured;
            // Hands an x1_2 built from the owner and both floats to ll.z_2.w, and always returns
            // TRUE.
            ll.z_2.w(owner.v0(), null, null, new x1_2(owner, floatValue, floatValue1, null), 3);
            return Boolean.TRUE;
         }
         case 1: {
            b1.s_2 composer = (b1.s_2)arg1;
            g0.n_2.a((n1.p_2)this.captured, composer, b1.c0_2.C(1));
            return lk.a0_2.a;
         }
         case 2: {
            long size = ((j3.l)arg1).a;
            // Only the low 32 bits of size reach n1.g_2.a, and its result fills the low half while
            // the high half is zero; a size whose low half is 200 passes 200.
            long packed = ((n1.g_2)this.captured).a(0, (int)(size & 0xffffffffL)) & 0xffffffffL | (long)0 << 32;
            return new j3.j_2(packed);
         }
         case 3: {
            long size = ((j3.l)arg1).a;
            j3.m_2 direction = (j3.m_2)arg2;
            long packed = ((n1.h_2)this.captured).a(0L, size, direction);
            return new j3.j_2(packed);
         }
         case 4: {
            long size = ((j3.l)arg1).a;
            j3.m_2 direction = (j3.m_2)arg2;
            // Mirrors kind 2: the high 32 bits of size go in with the direction, and the result
            // moves into the high half while the low half stays zero.
            long packed = (long)((n1.f_2)this.captured).a(0, (int)(size >> 32), direction) << 32 | 0 & 0xffffffffL;
            return new j3.j_2(packed);
         }
         case 5: {
            b1.s_2 composer = (b1.s_2)arg1;
            int changed = ((Number)arg2).intValue();
            // N receives changed & 1 and whether the low two bits differ from 2; when it returns
            // false, Q runs instead of emitting anything.
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               List children = (List)this.captured;
               int count = children.size();

               for (int index = 0; index < count; index++) {
                  zk.e_2 child = (zk.e_2)children.get(index);
                  int compositeKeyHash = Long.hashCode(composer.T);
                  m2.h_2 nodeFactory = m2.i.c;
                  // Each child gets its own node: k with nodeFactory when composer.S is set,
                  // otherwise j0, and p(true) closes it after the child runs.
                  composer.Z();
                  if (composer.S) {
                     composer.k(nodeFactory);
                  } else {
                     composer.j0();
                  }

                  m2.g_2 setKeyHash = m2.i.g;
                  // The key hash is written only when composer.S is set or the stored value
                  // differs from it.
                  if (composer.S || !al.l.a(composer.K(), compositeKeyHash)) {
                     x4.a_2.h(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                  }

                  child.k(composer, 0);
                  composer.p(true);
               }
            } else {
               composer.Q();
            }

            return lk.a0_2.a;
         }
         case 6: {
            b1.s_2 composer = (b1.s_2)arg1;
            int changed = ((Number)arg2).intValue();
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               Object remembered = composer.K();
               // The first run finds the b1.l.a sentinel and stores m3.c_2.c with g0, so later
               // runs read that value back from K.
               if (remembered == b1.l.a) {
                  remembered = m3.c_2.c;
                  composer.g0(remembered);
               }

               zk.c_2 properties = (zk.c_2)remembered;
               bn.c_2.d(u2.l.a(n1.m_2.a, false, properties), (zk.e_2)((b1.h1_2)this.captured).getValue(), composer, 0);
            } else {
               composer.Q();
            }

            return lk.a0_2.a;
         }
         case 7: {
            b1.s_2 composer = (b1.s_2)arg1;
            ((m3.r_2)this.captured).a(b1.c0_2.C(1), composer);
            return lk.a0_2.a;
         }
         case 8: {
            b1.s_2 composer = (b1.s_2)arg1;
            ((m3.x_2)this.captured).a(b1.c0_2.C(1), composer);
            return lk.a0_2.a;
         }
         case 9: {
            n1.p_2 accumulated = (n1.p_2)arg1;
            n1.p_2 element = (n1.n_2)arg2;
            b1.s_2 composer = (b1.s_2)this.captured;
            // Composed elements are materialized before being chained
            if (element instanceof n1.k_2) {
               zk.f_2 factory = ((n1.k_2)element).a;
               // The factory is called with n1.m_2.a, and every element, materialized or not, is
               // chained onto the accumulated one with f.
               element = n1.a_2.b(composer, (n1.p_2)factory.f(n1.m_2.a, composer, 0));
            }

            return accumulated.f(element);
         }
         case 10: {
            b1.s_2 composer = (b1.s_2)arg1;
            int changed = ((Number)arg2).intValue();
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               ((n2.a_2)this.captured).a(0, composer);
            } else {
               composer.Q();
            }

            return lk.a0_2.a;
         }
         case 11: {
            b1.s_2 composer = (b1.s_2)arg1;
            ((ComposeView)this.captured).a(b1.c0_2.C(1), composer);
            return lk.a0_2.a;
         }
         case 12: {
            b1.s_2 composer = (b1.s_2)arg1;
            // The text is produced between V with a fixed key and p(false), and it is returned in
            // place of the unit value.
            composer.V(-1744780674);
            String text = mk.y_2.H(((o0.w0)this.captured).a, composer);
            composer.p(false);
            return text;
         }
         case 13: {
            b1.s_2 composer = (b1.s_2)arg1;
            o0.n0_2.f((s0.j0_2)this.captured, composer, b1.c0_2.C(1));
            return lk.a0_2.a;
         }
         case 14: {
            long position = ((t1.b_2)arg2).a;
            ((o0.y0_2)this.captured).d(position);
            return lk.a0_2.a;
         }
         case 15: {
            // Verifies that an emission happens in the collecting coroutine's context
            int count = ((Number)arg1).intValue();
            pk.g_2 element = (pk.g_2)arg2;
            pk.h_2 key = element.getKey();
            pk.g_2 collectElement = ((pl.t_2)this.captured).e.Z(key);
            // For key ll.u_2.b the emission's job chain is walked upward through ql.s_2 instances;
            // stopping anywhere other than the collecting job throws, including at a job of
            // another type.
            if (key == ll.u_2.b) {
               ll.c1_2 collectJob = (ll.c1_2)collectElement;
               ll.c1_2 emissionParent = (ll.c1_2)element;
               while (true) {
                  if (emissionParent == null) {
                     emissionParent = null;
                     break;
                  }

                  if (emissionParent == collectJob || !(emissionParent instanceof ql.s_2)) {
                     break;
                  }

                  emissionParent = emissionParent.getParent();
               }

               if (emissionParent != collectJob) {
                  throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + emissionParent + ", expected child of " + collectJob
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
               }

               // The count grows by one only when the collecting context has a job.
               return collectJob != null ? count + 1 : count;
            }

            // Any other key must map to the very same element in both contexts; a mismatch returns
            // Integer.MIN_VALUE instead of a count.
            return element != collectElement ? Integer.MIN_VALUE : count + 1;
         }
         case 16: {
            w5.o_2 prependHint = (w5.o_2)arg1;
            w5.o_2 appendHint = (w5.o_2)arg2;
            w5.c2_2 hint = (w5.c2_2)this.captured;
            // Each holder takes the hint and forwards it with b.i only when w5.m_2.a accepts it
            // for that side, so the two sides update independently.
            if (w5.m_2.a(hint, prependHint.a, w5.v_2.PREPEND)) {
               prependHint.a = hint;
               prependHint.b.i(hint);
            }

            if (w5.m_2.a(hint, appendHint.a, w5.v_2.APPEND)) {
               appendHint.a = hint;
               appendHint.b.i(hint);
            }

            return lk.a0_2.a;
         }
         case 17: {
            y.y_2 initialState = (y.y_2)arg1;
            y.y_2 targetState = (y.y_2)arg2;
            y.y_2 postExit = y.y_2.PostExit;
            // True only when both states are PostExit and the captured object's a.c flag is false.
            return initialState == postExit && targetState == postExit && !((y.j0_2)this.captured).a.c;
         }
         case 18: {
            b1.s_2 composer = (b1.s_2)arg1;
            // Unlike kinds 5, 6 and 10, the skip test here needs the low two bits to equal 2 and
            // composer.z() to hold.
            if ((((Number)arg2).intValue() & 3) == 2 && composer.z()) {
               composer.Q();
            } else {
               g0.b_2 arrangement = g0.j_2.b;
               n1.g_2 alignment = n1.c_2.k;
               zk.f_2 content = (zk.f_2)this.captured;
               g0.z0_2 measurePolicy = g0.x0_2.a(arrangement, alignment, composer, 54);
               int compositeKeyHash = b1.c0_2.q(composer);
               b1.w1_2 locals = composer.l();
               n1.p_2 modifier = n1.a_2.c(composer, n1.m_2.a);
               m2.h_2 nodeFactory = m2.i.b;
               composer.Z();
               if (composer.S) {
                  composer.k(nodeFactory);
               } else {
                  composer.j0();
               }

               // The measure policy and locals are set before the key hash and the modifier after
               // it; then the content runs inside the node.
               b1.c0_2.z(composer, measurePolicy, m2.i.f);
               b1.c0_2.z(composer, locals, m2.i.e);
               m2.g_2 setKeyHash = m2.i.g;
               if (composer.S || !al.l.a(composer.K(), compositeKeyHash)) {
                  x4.a_2.h(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
               }

               b1.c0_2.z(composer, modifier, m2.i.d);
               content.f(g0.b1_2.a, composer, 6);
               composer.p(true);
            }

            return lk.a0_2.a;
         }
         default: {
            b1.s_2 composer = (b1.s_2)arg1;
            ((z.c0_2)this.captured).a(b1.c0_2.C(1), composer);
            return lk.a0_2.a;
         }
      }
   }
}
