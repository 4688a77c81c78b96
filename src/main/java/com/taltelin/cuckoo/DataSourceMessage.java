/*
 * A hand-written immutable message with its own builder, parser and writer over protobuf's
 * CodedInputStream and CodedOutputStream. parseFrom starts from the default instance's builder and
 * applies each field as its tag is read, until the input ends. writeTo writes the list entries
 * first and then the flag, leaving the flag out when it is false. Each instance copies its list
 * when built, so a builder can keep changing without touching messages already built.
 */
package com.taltelin.cuckoo;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The persisted Cuckoo settings, in protobuf wire format:
 * <pre>
 * message DataSourceMessage {
 *   repeated EnabledConditionalMockMessage enabled_mocks = 1;
 *   bool cuckoo_is_enabled = 2;
 * }
 * </pre>
 * Unknown fields are skipped when read.
 */
public final class DataSourceMessage {
    /**
     * The tags that parseFrom matches are built from these numbers, shifted left by three bits
     * with the wire type in the low three bits.
     */
    public static final int ENABLEDMOCKS_FIELD_NUMBER = 1;
    public static final int CUCKOOISENABLED_FIELD_NUMBER = 2;

    /**
     * The shared empty message that newBuilder starts from.
     */
    private static final DataSourceMessage DEFAULT_INSTANCE =
            new DataSourceMessage(Collections.<EnabledConditionalMockMessage>emptyList(), false);

    private final List<EnabledConditionalMockMessage> enabledMocks;
    private final boolean cuckooIsEnabled;

    private DataSourceMessage(List<EnabledConditionalMockMessage> enabledMocks, boolean cuckooIsEnabled) {
        // Copied and then wrapped, so later changes to a builder's list never reach this message,
        // and callers get a read-only list.
        this.enabledMocks = Collections.unmodifiableList(new ArrayList<>(enabledMocks));
        this.cuckooIsEnabled = cuckooIsEnabled;
    }

    public static DataSourceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public List<EnabledConditionalMockMessage> getEnabledMocksList() {
        return enabledMocks;
    }

    public boolean getCuckooIsEnabled() {
        return cuckooIsEnabled;
    }

    /**
     * The builder copies this message's list, so edits made through it never reach this instance.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    public static Builder newBuilder() {
        return new Builder(DEFAULT_INSTANCE);
    }

    public static DataSourceMessage parseFrom(InputStream input) throws IOException {
        CodedInputStream coded = CodedInputStream.newInstance(input);
        Builder builder = newBuilder();
        while (true) {
            // readTag returns 0 at the end of input, which completes the message.
            int tag = coded.readTag();
            if (tag == 0) {
                return builder.build();
            }
            switch (tag) {
                // Field 1 as length-delimited gives (1 << 3) | 2 = 10. Each occurrence appends one
                // entry, so repeated entries keep their order.
                case (ENABLEDMOCKS_FIELD_NUMBER << 3) | WireFormat.WIRETYPE_LENGTH_DELIMITED:
                    builder.addEnabledMocks(EnabledConditionalMockMessage.parseFrom(coded.readBytes()));
                    break;
                // Field 2 as varint gives (2 << 3) | 0 = 16. A later occurrence overwrites an
                // earlier one, so the last value read wins.
                case (CUCKOOISENABLED_FIELD_NUMBER << 3) | WireFormat.WIRETYPE_VARINT:
                    builder.setCuckooIsEnabled(coded.readBool());
                    break;
                default:
                    // skipField returns false only for an end-group tag, which has no matching
                    // start here, so it is treated as malformed input.
                    if (!coded.skipField(tag)) {
                        throw new InvalidProtocolBufferException("Unexpected end group tag");
                    }
                    break;
            }
        }
    }

    public void writeTo(OutputStream output) throws IOException {
        CodedOutputStream coded = CodedOutputStream.newInstance(output);
        for (EnabledConditionalMockMessage mock : enabledMocks) {
            coded.writeMessage(ENABLEDMOCKS_FIELD_NUMBER, mock);
        }
        // false is left out, and parseFrom's default of false restores it when reading.
        if (cuckooIsEnabled) {
            coded.writeBool(CUCKOOISENABLED_FIELD_NUMBER, true);
        }
        // CodedOutputStream buffers its writes, so without flush the bytes may never reach output;
        // output itself is left open.
        coded.flush();
    }

    public static final class Builder {
        private final List<EnabledConditionalMockMessage> enabledMocks;
        private boolean cuckooIsEnabled;

        private Builder(DataSourceMessage from) {
            // Copied so that builder changes never alter the source message.
            enabledMocks = new ArrayList<>(from.enabledMocks);
            cuckooIsEnabled = from.cuckooIsEnabled;
        }

        public List<EnabledConditionalMockMessage> getEnabledMocksList() {
            // A read-only view of the live list, so it reflects later additions and removals.
            return Collections.unmodifiableList(enabledMocks);
        }

        public Builder addEnabledMocks(EnabledConditionalMockMessage value) {
            enabledMocks.add(value);
            return this;
        }

        public Builder removeEnabledMocks(int index) {
            // The index must lie within the list, or ArrayList throws IndexOutOfBoundsException.
            enabledMocks.remove(index);
            return this;
        }

        public Builder setCuckooIsEnabled(boolean value) {
            cuckooIsEnabled = value;
            return this;
        }

        public DataSourceMessage build() {
            // The constructor copies the list, so this builder stays usable after build.
            return new DataSourceMessage(enabledMocks, cuckooIsEnabled);
        }
    }
}
