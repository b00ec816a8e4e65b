/*
 * Non-instantiable holder whose only method leaves the given extension registry unchanged.
 */
package com.zendevia.livestream.multihost;

public final class Audio2TextProtoBuffer {
    private Audio2TextProtoBuffer() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
