/*
 * Final subclass of r0_2 that declares no members of its own.
 */
package app.delegate;

import ej.r0_2;

public final class DefaultSocketBuilder extends r0_2 {
}
