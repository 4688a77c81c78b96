package com.taltelin.cuckoo;

/**
 * Read access shared by the message and its builder; the builder's getters read its current
 * instance.
 */
public interface EnabledConditionalMockMessageOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.taltelin.cuckoo.EnabledConditionalMockMessage)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>bool isOneTime = 1;</code>
   * @return The isOneTime.
   */
  boolean getIsOneTime();

  /**
   * <code>string id = 2;</code>
   * @return The id.
   */
  String getId();
  /**
   * <code>string id = 2;</code>
   * @return The bytes for id.
   */
  com.google.protobuf.ByteString
      getIdBytes();
}
