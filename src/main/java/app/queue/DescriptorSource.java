/*
 * Exposes a Source through getDescriptor for code that needs one from an implementing object.
 */
package app.queue;

import stream.Source;

public interface DescriptorSource {
    Source getDescriptor();
}
