package com.taltelin.cuckoo;

public final class EnabledConditionalMockMessage extends
        com.google.protobuf.GeneratedMessageLite<
                EnabledConditionalMockMessage, EnabledConditionalMockMessage.Builder> implements
        // @@protoc_insertion_point(message_implements:com.taltelin.cuckoo.EnabledConditionalMockMessage)
        EnabledConditionalMockMessageOrBuilder {
    private EnabledConditionalMockMessage() {
        id_ = "";
    }

    public static final int ISONETIME_FIELD_NUMBER = 1;
    private boolean isOneTime_;

    /**
     * <code>bool isOneTime = 1;</code>
     *
     * @return The isOneTime.
     */
    @Override
    public boolean getIsOneTime() {
        return isOneTime_;
    }

    /**
     * <code>bool isOneTime = 1;</code>
     *
     * @param value The isOneTime to set.
     */
    private void setIsOneTime(boolean value) {
        isOneTime_ = value;
    }

    /**
     * <code>bool isOneTime = 1;</code>
     */
    private void clearIsOneTime() {

        isOneTime_ = false;
    }

    public static final int ID_FIELD_NUMBER = 2;
    private String id_;

    /**
     * <code>string id = 2;</code>
     *
     * @return The id.
     */
    @Override
    public String getId() {
        return id_;
    }

    /**
     * <code>string id = 2;</code>
     *
     * @return The bytes for id.
     */
    @Override
    public com.google.protobuf.ByteString
    getIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }

    /**
     * <code>string id = 2;</code>
     *
     * @param value The id to set.
     */
    private void setId(
            String value) {
        java.lang.Class<?> valueClass = value.getClass();

        id_ = value;
    }

    /**
     * <code>string id = 2;</code>
     */
    private void clearId() {

        id_ = getDefaultInstance().getId();
    }

    /**
     * <code>string id = 2;</code>
     *
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();

    }


    public static EnabledConditionalMockMessage parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EnabledConditionalMockMessage parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EnabledConditionalMockMessage parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EnabledConditionalMockMessage parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EnabledConditionalMockMessage parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EnabledConditionalMockMessage parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EnabledConditionalMockMessage parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EnabledConditionalMockMessage parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EnabledConditionalMockMessage parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EnabledConditionalMockMessage parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EnabledConditionalMockMessage parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EnabledConditionalMockMessage parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(EnabledConditionalMockMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.taltelin.cuckoo.EnabledConditionalMockMessage}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    EnabledConditionalMockMessage, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.taltelin.cuckoo.EnabledConditionalMockMessage)
            EnabledConditionalMockMessageOrBuilder {
        // Construct using com.taltelin.cuckoo.EnabledConditionalMockMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>bool isOneTime = 1;</code>
         *
         * @return The isOneTime.
         */
        @Override
        public boolean getIsOneTime() {
            return instance.getIsOneTime();
        }

        /**
         * <code>bool isOneTime = 1;</code>
         *
         * @param value The isOneTime to set.
         * @return This builder for chaining.
         */
        public Builder setIsOneTime(boolean value) {
            copyOnWrite();
            instance.setIsOneTime(value);
            return this;
        }

        /**
         * <code>bool isOneTime = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsOneTime() {
            copyOnWrite();
            instance.clearIsOneTime();
            return this;
        }

        /**
         * <code>string id = 2;</code>
         *
         * @return The id.
         */
        @Override
        public String getId() {
            return instance.getId();
        }

        /**
         * <code>string id = 2;</code>
         *
         * @return The bytes for id.
         */
        @Override
        public com.google.protobuf.ByteString
        getIdBytes() {
            return instance.getIdBytes();
        }

        /**
         * <code>string id = 2;</code>
         *
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(
                String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        /**
         * <code>string id = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <code>string id = 2;</code>
         *
         * @param value The bytes for id to set.
         * @return This builder for chaining.
         */
        public Builder setIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setIdBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.taltelin.cuckoo.EnabledConditionalMockMessage)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EnabledConditionalMockMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "isOneTime_",
                        "id_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007" +
                                "\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<EnabledConditionalMockMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EnabledConditionalMockMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<EnabledConditionalMockMessage>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.taltelin.cuckoo.EnabledConditionalMockMessage)
    private static final EnabledConditionalMockMessage DEFAULT_INSTANCE;

    static {
        EnabledConditionalMockMessage defaultInstance = new EnabledConditionalMockMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                EnabledConditionalMockMessage.class, defaultInstance);
    }

    public static EnabledConditionalMockMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EnabledConditionalMockMessage> PARSER;

    public static com.google.protobuf.Parser<EnabledConditionalMockMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
