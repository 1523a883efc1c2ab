/*
 * Builds one shared z4_2 text style set when the class loads, from two o0_2 styles. The first uses
 * weight k_2.c, size 16, line height 24 and spacing 0.5, and the second uses weight k_2.d, size 8,
 * line height 16 and spacing 0.5.
 */
package app.swiss.theme;

import b3.k_2;

import x2.o0_2;

import y0.z4_2;

public abstract class Typography {
  public static final z4_2 defaultTextStyle;

  static {
    k_2 weight = k_2.c;
    long fontSize;
    long lineHeight;
    long letterSpacing;

    fontSize = i8.a_2.B(16);
    lineHeight = i8.a_2.B(24);
    letterSpacing = i8.a_2.A(0.5);

    o0_2 firstStyle = new o0_2(0L, fontSize, weight, letterSpacing, 0,
            lineHeight, 16645977);

    k_2 secondWeight = k_2.d;
    long secondFontSize = i8.a_2.B(8);
    long secondLineHeight = i8.a_2.B(16);
    long secondLetterSpacing = i8.a_2.A(0.5);

    o0_2 secondStyle = new o0_2(0L, secondFontSize, secondWeight, secondLetterSpacing, 0,
            secondLineHeight, 16645977);

    z4_2 defaultStyle = new z4_2(firstStyle, secondStyle, 15871);

    defaultTextStyle = defaultStyle;
  }
}
