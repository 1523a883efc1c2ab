/*
 * Contract for one binding: create builds a value from a Reader, apply hands a value to the given
 * holder, and getFieldSpec exposes its FieldSpec.
 */
package app.binding;

import input.Reader;
import schema.FieldSpec;

public interface BindingFactory {
    void apply(androidx.recyclerview.widget.b_2 holder, Object value);

    Object create(Reader reader);

    FieldSpec getFieldSpec();
}
