/*
 * Packs up to four object arguments and an int into one zk.e_2 callback, and its k method picks
 * one of three composable bodies by kind. Kind 0 forwards to
 * PlayerManagerComposables.bindLifecycle, and the default kind forwards to t7.r_2.b; both pass
 * number | 1 as their last argument. Kind 1 builds a column holding a remote profile image, a
 * text, a label list, a rating bar and, when a logo string is present, a second text. The fields
 * are set once at construction, so an instance always renders the same branch with the same
 * arguments.
 */
package app.player;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.lambdas.w1_2;

import image.RemoteImageKt;

import java.util.List;

import labels.LabelListKt;

import placeholder.PlaceholderType;

import rating.RatingBarKt;

import theme.Dimens;

import y0.a5_2;
import y0.h3_2;
import y0.w4_2;
import y0.z4_2;

public final class ContentLambda implements zk.e_2 {
    /**
     * Selects the branch in k: 0 and 1 are handled explicitly, and any other value falls to the
     * default branch.
     */
    public final int kind;
    public final Object subject;
    public final Object detail;
    public final Object payload;
    public final Object extra;
    /**
     * Kind 1 passes it to RatingBar as is; the other kinds pass it with its lowest bit set.
     */
    public final int number;

    /**
     * General constructor. The meaning of each Object slot depends on kind, and k casts each slot
     * to the type its branch expects, so a wrong type here fails with ClassCastException only when
     * k runs.
     */
    public ContentLambda(Object subject, Object detail, Object payload, Object extra, int number, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.detail = detail;
        this.payload = payload;
        this.extra = extra;
        this.number = number;
    }

    @Override
    public final Object k(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    EditPlayerViewModel viewModel = (EditPlayerViewModel) subject;
                    Context context = (Context) detail;
                    h3_2 state = (h3_2) payload;
                    PlayerManagerViewModel playerActions = (PlayerManagerViewModel) extra;
                    b1.s_2 composer = (b1.s_2) composerArg;
                    // number | 1 forces bit 0 on: number 0 gives 1, number 6 gives 7, and number 7
                    // stays 7.
                    PlayerManagerComposables.bindLifecycle(viewModel, context, state, playerActions, composer, b1.c0_2.C(this.number | 1));
                    break;
                }
            case 1:
                {
                    String sectionTitle = (String) subject;
                    String items = (String) detail;
                    List divider = (List) payload;
                    String logoUrl = (String) extra;
                    b1.s_2 composer = (b1.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    // The body runs only when composer.N returns true. Its second argument is
                    // false exactly when the low two bits of changed equal 2: changed 2 or 6 gives
                    // false, and changed 0, 1 or 3 gives true. Otherwise composer.Q is called and
                    // nothing below is emitted.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                        n1.f_2 horizontalAlignment = n1.c_2.n;
                        g0.t_2 columnPolicy = g0.r_2.a(g0.j_2.c, horizontalAlignment, composer, 48);
                        int keyHash = Long.hashCode(composer.T);
                        w1_2 localMap = composer.l();
                        n1.p_2 modifier = n1.a_2.c(composer, fillElement);
                        m2.h_2 nodeFactory = m2.i.b;
                        composer.Z();
                        // composer.S chooses between composer.k with the node factory and
                        // composer.j0; the attribute writes that follow run in both cases.
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        b1.c0_2.z(composer, columnPolicy, m2.i.f);
                        b1.c0_2.z(composer, localMap, m2.i.e);
                        m2.g_2 setKeyHash = m2.i.g;
                        // The key hash is written when composer.S is set, or when al.l.a does not
                        // accept the value from composer.K as keyHash.
                        if (composer.S || !al.l.a(composer.K(), keyHash)) {
                            x4.a_2.h(keyHash, composer, keyHash, setKeyHash);
                        }
                        b1.c0_2.z(composer, modifier, m2.i.d);
                        // sectionTitle is the image source, with a PROFILE placeholder.
                        RemoteImageKt.RemoteImage(sectionTitle, null, PlaceholderType.PROFILE, null, null, composer, 384, 26);
                        b1.h3_2 localTypography = a5_2.a;
                        x2.o0_2 style = ((z4_2) composer.j(localTypography)).g;
                        float textSpacing = Dimens.textSpacing;
                        n1.m_2 baseModifier = n1.m_2.a;
                        // The items text uses the g style from the typography local and puts
                        // textSpacing in the second float slot; the label list and rating bar
                        // below put sectionSpacing there instead.
                        w4_2.b(items, androidx.compose.foundation.layout.b_2.l(baseModifier, 0.0F, textSpacing, 0.0F, 0.0F, 13), 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65532);
                        float height = Dimens.sectionSpacing;
                        // The label list receives both the items string and the divider list.
                        LabelListKt.LabelList(items, divider, androidx.compose.foundation.layout.b_2.l(baseModifier, 0.0F, height, 0.0F, 0.0F, 13), 0, composer,
                                384);
                        RatingBarKt.RatingBar(androidx.compose.foundation.layout.b_2.l(baseModifier, 0.0F, height, 0.0F, 0.0F, 13), this.number, null,
                                composer, 6, 4);
                        // Both branches call composer.V, with keys one apart, so the
                        // composer.p(false) below follows a V call whether or not the logo text is
                        // drawn.
                        if (logoUrl == null) {
                            composer.V(1736442917);
                        } else {
                            composer.V(1736442918);
                            x2.o0_2 logoStyle = ((z4_2) composer.j(localTypography)).l_2;
                            w4_2.b(logoUrl, androidx.compose.foundation.layout.b_2.l(baseModifier, 0.0F, textSpacing, 0.0F, 0.0F, 13), 0L, 0L,
                                    null, 0L, new i3.k_2(3), 0L, 0, false, 0, 0, logoStyle, composer, 48, 0, 65020);
                        }
                        // This p(false) pairs with the V call above; p(true) comes after every
                        // child of the column opened by composer.Z has been emitted.
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return lk.a0_2.a;
                }
            default:
                {
                    n1.p_2 viewModifier = (n1.p_2) subject;
                    t7.j_2 imageModel = (t7.j_2) detail;
                    n1.d_2 alignment = (n1.d_2) payload;
                    k2.j_2 contentScale = (k2.j_2) extra;
                    b1.s_2 composer = (b1.s_2) composerArg;
                    t7.r_2.b(viewModifier, imageModel, alignment, contentScale, composer, b1.c0_2.C(this.number | 1));
                    break;
                }
        }
        return lk.a0_2.a;
    }

    /**
     * Kind 1 constructor. Its argument order differs from the general one, with number before
     * logoUrl, and logoUrl may be null to leave out the trailing text.
     */
    public ContentLambda(String sectionTitle, String items, List divider, int number, String logoUrl) {
        kind = 1;
        subject = sectionTitle;
        detail = items;
        payload = divider;
        this.number = number;
        extra = logoUrl;
    }
}
