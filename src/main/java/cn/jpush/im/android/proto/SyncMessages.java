/*
 * Models five small messages (SeqRange, Interval, TimeRecord, RangeInfo and SyncState) in the
 * protobuf style, each paired with a mutable builder. Data enters a builder through setters,
 * mergeFrom, or parseFrom, which reads tags from a stream. build or buildPartial then copies the
 * values and the presence mask into a fresh message object. A message computes and caches its
 * serialized size in c() and writes only the fields whose presence bit is set. Builder and message
 * each keep their own bitField, and SyncState embeds a nested Digests message as its fifth field.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.b_2;
import a.a.b.a.e;
import a.a.b.a.h;
import a.a.b.a.i;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

/**
 * Serves only as a namespace: it has no members of its own, and every message and builder is a
 * static nested class inside it.
 */
public final class SyncMessages {

    /**
     * Holds two optional long fields numbered 1 and 2. Bit 1 of bitField marks start as present
     * and bit 2 marks end, so an explicit 0 and an absent value stay distinguishable.
     */
    public static final class SeqRange extends a.a.b.a.f {

        /**
         * Tests bit 1 only. getStart still returns 0 when this is false, because a builder copies
         * its zero value even when the bit is clear.
         */
        public final boolean hasStart() {
            return (bitField & 1) == 1;
        }

        public final long getStart() {
            return start;
        }

        public final boolean hasEnd() {
            return (bitField & 2) == 2;
        }

        public final long getEnd() {
            return end;
        }

        /**
         * Reached by the builder through the char constructor and passes a byte to the superclass
         * constructor.
         */
        private SeqRange() {
            super((byte) 0);
        }

        /**
         * Used only for DEFAULT_INSTANCE. It bypasses the private no-arg constructor, so by Java
         * rules the superclass's no-argument constructor runs instead.
         */
        private SeqRange(byte noInit) {
        }

        // Used by the builder to create the message it fills in
        SeqRange(char unused) {
            this();
        }

        /**
         * Merging the default instance leaves the new builder empty, because mergeFrom returns
         * early on that exact reference.
         */
        public static SeqRangeBuilder newBuilder(SeqRange prototype) {
            return SeqRangeBuilder.create().mergeFrom(prototype);
        }

        public static SeqRange getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static SeqRangeBuilder newBuilder() {
            return SeqRangeBuilder.create();
        }

        /**
         * Writes each present field with its field number, start as 1 and end as 2. Absent fields
         * write nothing, so the default instance produces no field output.
         */
        @Override
        public final void a(a.a.b.a.d outputstream)
                                                         throws IOException {
            // The result is discarded, so the call's only effect here is to fill
            // memoizedSerializedSize before writing starts.
            c();
            if ((bitField & 1) == 1) {
                outputstream.b(1, this.start);
            }
            if ((bitField & 2) == 2) {
                outputstream.b(2, this.end);
            }
        }

        /**
         * Uses memoizedIsInitialized as a tri-state cache: -1 means unchecked, and a cached 1 or 0
         * is returned directly. No field is required, so the first call stores 1 and every call
         * returns true, which means build never throws for this type.
         */
        public final boolean isReady() {
            byte result = memoizedIsInitialized;
            if (result == 1 || result == 0) {
                return result == 1;
            }
            result = 1;
            memoizedIsInitialized = result;
            return result == 1;
        }

        /**
         * Computes the size once and caches it, with -1 meaning not yet computed, and counts only
         * fields whose bit is set. The cache is never reset, so fields must not change after the
         * first call; otherwise later writes would use a stale size.
         */
        @Override
        public final int c() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField & 1) == 1) {
                size += a.a.b.a.d.d(1, this.start);
            }
            if ((bitField & 2) == 2) {
                size += a.a.b.a.d.d(2, this.end);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        /**
         * Package-private so the builder in the same outer class can assign these directly when it
         * creates a message.
         */
        int bitField;
        long start;
        long end;

        /**
         * The shared empty message. Its bitField stays 0, so both has-methods report false, and
         * the builders compare against this exact reference to skip merging.
         */
        private static final SeqRange DEFAULT_INSTANCE = new SeqRange((byte) 0);

        static {
            DEFAULT_INSTANCE.start = 0L;
            DEFAULT_INSTANCE.end = 0L;
        }

    }


    /**
     * Mutable counterpart of SeqRange with its own presence mask. Values come in through setStart,
     * mergeFrom or parseFrom and leave through build or buildPartial.
     */
    public static final class SeqRangeBuilder extends j {

        /**
         * Copies only the fields whose bit is set in other, replacing this builder's value and
         * OR-ing in the bit; fields absent from other keep their current values. For example, a
         * builder holding start 5 (bit 1) that merges a message with only end 9 ends with start 5,
         * end 9 and bitField 3.
         */
        public final SeqRangeBuilder mergeFrom(SeqRange other) {
            if (other == SeqRange.getDefaultInstance()) {
                return this;
            }
            if (other.hasStart()) {
                this.setStart(other.getStart());
            }
            if (other.hasEnd()) {
                long value = other.getEnd();
                this.bitField |= 2;
                this.end = value;
            }
            return this;
        }

        public final SeqRangeBuilder setStart(long value) {
            this.bitField |= 1;
            this.start = value;
            return this;
        }

        /**
         * Both parse entry points ignore the extension registry and fill this same builder in
         * place, returning it.
         */
        @Override
        public final l b(e inputstream, h extensionregistry)
                throws IOException {
            return parseFrom(inputstream);
        }

        @Override
        public final b_2 a(e inputstream, h extensionregistry)
                throws IOException {
            return parseFrom(inputstream);
        }

        /**
         * Starts with no bits set and zero values, matching DEFAULT_INSTANCE.
         */
        SeqRangeBuilder() {
            this.bitField = 0;

            this.start = 0L;

            this.end = 0L;
        }

        private static SeqRangeBuilder create() {
            return new SeqRangeBuilder();
        }

        private int bitField;

        private long start;

        private long end;

        /**
         * Wraps buildPartial with the isReady check. isReady is always true for SeqRange, so the
         * throwable i is not reached from here.
         */
        public final SeqRange build() {
            SeqRange result = this.buildPartial();
            if (!result.isReady()) {
                throw new i();
            }
            return result;
        }

        /**
         * Creates a new message on every call. Values are copied whether or not their bit is set,
         * but only set bits reach result.bitField. For example, a builder with bitField 2 and end
         * 7 gives a message where hasStart is false, getStart is 0 and getEnd is 7.
         */
        public final SeqRange buildPartial() {
            SeqRange result = new SeqRange('\0');
            int from_bitField = this.bitField;
            int to_bitField = 0;
            if ((from_bitField & 1) == 1) {
                to_bitField |= 1;
            }
            result.start = this.start;

            if ((from_bitField & 2) == 2) {
                to_bitField |= 2;
            }
            result.end = this.end;
            result.bitField = to_bitField;
            return result;
        }

        /**
         * Loops over tags until a 0 tag or a rejected unknown tag. In protobuf wire terms, tag 8
         * is field 1 and tag 16 is field 2, both varint. When a field repeats, the later value
         * overwrites the earlier one.
         */
        private SeqRangeBuilder parseFrom(e inputstream) throws IOException {
            while (true) {
                int tag = inputstream.a();
                switch (tag) {
                    // No valid protobuf field key is 0, so a 0 tag serves as the end marker and
                    // returns the builder with whatever has been read.
                    case 0:
                        return this;
                    case 8:
                        this.bitField |= 1;
                        this.start = (inputstream.c());
                        break;
                    case 16:
                        this.bitField |= 2;
                        this.end = (inputstream.c());
                        break;
                    // Any other tag goes to inputstream.b. A false result stops parsing and keeps
                    // the fields read so far, while true continues the loop.
                    default:
                        if (!inputstream.b(tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Snapshots this builder through buildPartial and merges the snapshot into a new builder,
         * so later changes to either builder leave the other untouched. An empty builder yields a
         * fresh object rather than DEFAULT_INSTANCE, so mergeFrom runs but copies nothing because
         * no bits are set.
         */
        private SeqRangeBuilder copyBuilder() {
            SeqRangeBuilder copybuilder = new SeqRangeBuilder();
            copybuilder.mergeFrom(this.buildPartial());
            return copybuilder;
        }

        /**
         * clone, d and c all return the same kind of independent copy made by copyBuilder.
         */
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copyBuilder();
        }

        @Override
        public final b_2 d() {
            return copyBuilder();
        }

        @Override
        public final j c() {
            return copyBuilder();
        }
    }


    /**
     * Same layout as SeqRange under other names: from is long field 1 with bit 1, and to is long
     * field 2 with bit 2.
     */
    public static final class Interval extends a.a.b.a.f {

        public final boolean hasFrom() {
            return (bitField & 1) == 1;
        }

        public final long getFrom() {
            return from;
        }

        public final boolean hasTo() {
            return (bitField & 2) == 2;
        }

        public final long getTo() {
            return to;
        }

        private Interval() {
            super((byte) 0);
        }

        private Interval(byte noInit) {
        }

        // Used by the builder to create the message it fills in
        Interval(char unused) {
            this();
        }

        public static IntervalBuilder newBuilder(Interval prototype) {
            return IntervalBuilder.create().mergeFrom(prototype);
        }

        public static Interval getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static IntervalBuilder newBuilder() {
            return IntervalBuilder.create();
        }

        /**
         * Calls c() first only to fill the size cache, then writes from as field 1 and to as field
         * 2 when their bits are set.
         */
        @Override
        public final void a(a.a.b.a.d outputstream)
                                                         throws IOException {
            c();
            if ((bitField & 1) == 1) {
                outputstream.b(1, this.from);
            }
            if ((bitField & 2) == 2) {
                outputstream.b(2, this.to);
            }
        }

        /**
         * Nothing in Interval is required, so the first call caches 1 and later calls return true
         * from the cache.
         */
        public final boolean isReady() {
            byte result = memoizedIsInitialized;
            if (result == 1 || result == 0) {
                return result == 1;
            }
            result = 1;
            memoizedIsInitialized = result;
            return result == 1;
        }

        /**
         * Caches on first use with -1 as the sentinel, so from and to must be settled before any
         * size or write call.
         */
        @Override
        public final int c() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField & 1) == 1) {
                size += a.a.b.a.d.d(1, this.from);
            }
            if ((bitField & 2) == 2) {
                size += a.a.b.a.d.d(2, this.to);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        int bitField;
        long from;
        long to;

        /**
         * Built through the byte constructor and left with bitField 0, so hasFrom and hasTo are
         * false on it.
         */
        private static final Interval DEFAULT_INSTANCE = new Interval((byte) 0);

        static {
            DEFAULT_INSTANCE.from = 0L;
            DEFAULT_INSTANCE.to = 0L;
        }

    }


    /**
     * Builder for Interval; its presence bits mirror the message's, 1 for from and 2 for to.
     */
    public static final class IntervalBuilder extends j {

        /**
         * Returns early only for the identical default object; any other message, even one with no
         * bits set, goes through the has-checks. For example, merging a message with only to 3
         * sets bit 2 and leaves from unchanged.
         */
        public final IntervalBuilder mergeFrom(Interval other) {
            if (other == Interval.getDefaultInstance()) {
                return this;
            }
            if (other.hasFrom()) {
                this.setFrom(other.getFrom());
            }
            if (other.hasTo()) {
                long value = other.getTo();
                this.bitField |= 2;
                this.to = value;
            }
            return this;
        }

        public final IntervalBuilder setFrom(long value) {
            this.bitField |= 1;
            this.from = value;
            return this;
        }

        /**
         * Both overrides ignore the registry, since Interval has no nested message fields.
         */
        @Override
        public final l b(e inputstream, h extensionregistry)
                throws IOException {
            return parseFrom(inputstream);
        }

        @Override
        public final b_2 a(e inputstream, h extensionregistry)
                throws IOException {
            return parseFrom(inputstream);
        }

        IntervalBuilder() {
            this.bitField = 0;

            this.from = 0L;

            this.to = 0L;
        }

        private static IntervalBuilder create() {
            return new IntervalBuilder();
        }

        private int bitField;

        private long from;

        private long to;

        /**
         * Throws i only if isReady is false, which cannot happen for Interval.
         */
        public final Interval build() {
            Interval result = this.buildPartial();
            if (!result.isReady()) {
                throw new i();
            }
            return result;
        }

        /**
         * Copies from and to unconditionally but carries over only the set bits. For example, a
         * builder with from 4 and bitField 1 yields hasFrom true and hasTo false, with getTo 0.
         */
        public final Interval buildPartial() {
            Interval result = new Interval('\0');
            int from_bitField = this.bitField;
            int to_bitField = 0;
            if ((from_bitField & 1) == 1) {
                to_bitField |= 1;
            }
            result.from = this.from;

            if ((from_bitField & 2) == 2) {
                to_bitField |= 2;
            }
            result.to = this.to;
            result.bitField = to_bitField;
            return result;
        }

        /**
         * Tag 8 sets from and tag 16 sets to, each also raising its presence bit, and tag 0
         * returns. Other tags are passed to inputstream.b, which decides whether to continue.
         */
        private IntervalBuilder parseFrom(e inputstream) throws IOException {
            while (true) {
                int tag = inputstream.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.bitField |= 1;
                        this.from = (inputstream.c());
                        break;
                    case 16:
                        this.bitField |= 2;
                        this.to = (inputstream.c());
                        break;
                    default:
                        if (!inputstream.b(tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Goes through buildPartial rather than build, so it never reaches the readiness check.
         */
        private IntervalBuilder copyBuilder() {
            IntervalBuilder copybuilder = new IntervalBuilder();
            copybuilder.mergeFrom(this.buildPartial());
            return copybuilder;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copyBuilder();
        }

        @Override
        public final b_2 d() {
            return copyBuilder();
        }

        @Override
        public final j c() {
            return copyBuilder();
        }
    }


    /**
     * A single optional long, time, stored as field 1 with presence bit 1. Its builder's build
     * copies fields directly and applies no readiness check.
     */
    public static final class TimeRecord extends a.a.b.a.f {

        public final boolean hasTime() {
            return (bitField & 1) == 1;
        }

        public final long getTime() {
            return time;
        }

        private TimeRecord() {
            super((byte) 0);
        }

        private TimeRecord(byte noInit) {
        }

        // Used by the builder to create the message it fills in
        TimeRecord(char unused) {
            this();
        }

        public static TimeRecordBuilder newBuilder(TimeRecord prototype) {
            return TimeRecordBuilder.create().mergeFrom(prototype);
        }

        public static TimeRecord getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TimeRecordBuilder newBuilder() {
            return TimeRecordBuilder.create();
        }

        /**
         * Fills the size cache through c() before writing time as field 1 when bit 1 is set.
         */
        @Override
        public final void a(a.a.b.a.d outputstream)
                                                         throws IOException {
            c();
            if ((bitField & 1) == 1) {
                outputstream.b(1, this.time);
            }
        }

        /**
         * Returns the cached size when it is not -1; otherwise only a present time adds to a zero
         * size.
         */
        @Override
        public final int c() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField & 1) == 1) {
                size += a.a.b.a.d.d(1, this.time);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        int bitField;
        long time;

        /**
         * Built through the byte constructor, leaving time 0 and no bits set.
         */
        private static final TimeRecord DEFAULT_INSTANCE = new TimeRecord((byte) 0);

        static {
            DEFAULT_INSTANCE.time = 0L;
        }

    }


    /**
     * Builder for TimeRecord, tracking whether time was set through bit 1 of its own mask.
     */
    public static final class TimeRecordBuilder extends j {

        /**
         * Takes time and its bit only when other reports hasTime, and skips the default instance
         * by reference.
         */
        public final TimeRecordBuilder mergeFrom(TimeRecord other) {
            if (other == TimeRecord.getDefaultInstance()) {
                return this;
            }
            if (other.hasTime()) {
                long value = other.getTime();
                this.bitField |= 1;
                this.time = value;
            }
            return this;
        }

        /**
         * Both overrides discard the registry and parse into this builder.
         */
        @Override
        public final l b(e inputstream, h extensionregistry)
                throws IOException {
            return parseFrom(inputstream);
        }

        @Override
        public final b_2 a(e inputstream, h extensionregistry)
                throws IOException {
            return parseFrom(inputstream);
        }

        TimeRecordBuilder() {
            this.bitField = 0;

            this.time = 0L;
        }

        private static TimeRecordBuilder create() {
            return new TimeRecordBuilder();
        }

        private int bitField;

        private long time;

        /**
         * Creates a new TimeRecord on each call. time is copied even when bit 1 is clear, but
         * hasTime on the result is true only if the bit was set.
         */
        public final TimeRecord build() {
            TimeRecord result = new TimeRecord('\0');
            int from_bitField = this.bitField;
            int to_bitField = 0;
            if ((from_bitField & 1) == 1) {
                to_bitField |= 1;
            }
            result.time = this.time;
            result.bitField = to_bitField;
            return result;
        }

        /**
         * Reads tag 8 as field 1, a varint, into time. Tag 0 returns, and any other tag is offered
         * to inputstream.b.
         */
        private TimeRecordBuilder parseFrom(e inputstream) throws IOException {
            while (true) {
                int tag = inputstream.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.bitField |= 1;
                        this.time = (inputstream.c());
                        break;
                    default:
                        if (!inputstream.b(tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Snapshots through build and merges into a new builder; an empty builder therefore
         * produces a builder that is still empty.
         */
        private TimeRecordBuilder copyBuilder() {
            TimeRecordBuilder copybuilder = new TimeRecordBuilder();
            copybuilder.mergeFrom(this.build());
            return copybuilder;
        }

        /**
         * All three copy entry points share copyBuilder, so each returns a new builder.
         */
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copyBuilder();
        }

        @Override
        public final b_2 d() {
            return copyBuilder();
        }

        @Override
        public final j c() {
            return copyBuilder();
        }
    }


    /**
     * pageIndex is int field 1 with bit 1, and offset is long field 2 with bit 2. The int goes
     * through outputstream.a and d.c, while the long uses outputstream.b and d.d.
     */
    public static final class RangeInfo extends a.a.b.a.f {

        public final boolean hasPageIndex() {
            return (bitField & 1) == 1;
        }

        public final int getPageIndex() {
            return pageIndex;
        }

        public final boolean hasOffset() {
            return (bitField & 2) == 2;
        }

        public final long getOffset() {
            return offset;
        }

        private RangeInfo() {
            super((byte) 0);
        }

        private RangeInfo(byte noInit) {
        }

        // Used by the builder to create the message it fills in
        RangeInfo(char unused) {
            this();
        }

        public static RangeInfoBuilder newBuilder(RangeInfo prototype) {
            return RangeInfoBuilder.create().mergeFrom(prototype);
        }

        public static RangeInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RangeInfoBuilder newBuilder() {
            return RangeInfoBuilder.create();
        }

        /**
         * Primes the size cache, then writes pageIndex and offset only when their bits are set.
         */
        @Override
        public final void a(a.a.b.a.d outputstream)
                                                         throws IOException {
            c();
            if ((bitField & 1) == 1) {
                outputstream.a(1, this.pageIndex);
            }
            if ((bitField & 2) == 2) {
                outputstream.b(2, this.offset);
            }
        }

        /**
         * No required fields, so the first call caches 1 and every later call returns true.
         */
        public final boolean isReady() {
            byte result = memoizedIsInitialized;
            if (result == 1 || result == 0) {
                return result == 1;
            }
            result = 1;
            memoizedIsInitialized = result;
            return result == 1;
        }

        /**
         * Adds a term for each present field, using the int size call for pageIndex and the long
         * one for offset, and caches the total.
         */
        @Override
        public final int c() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField & 1) == 1) {
                size += a.a.b.a.d.c(1, this.pageIndex);
            }
            if ((bitField & 2) == 2) {
                size += a.a.b.a.d.d(2, this.offset);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        int bitField;
        int pageIndex;
        long offset;

        /**
         * Default instance with pageIndex 0, offset 0 and no bits set.
         */
        private static final RangeInfo DEFAULT_INSTANCE = new RangeInfo((byte) 0);

        static {
            DEFAULT_INSTANCE.pageIndex = 0;
            DEFAULT_INSTANCE.offset = 0L;
        }

    }


    /**
     * Builder for RangeInfo. It has no public setters, so values arrive through mergeFrom or
     * parseFrom.
     */
    public static final class RangeInfoBuilder extends j {

        /**
         * Takes each field whose bit is set in other and ORs its bit into this builder. For
         * example, merging {pageIndex 2} into a builder that holds offset 50 yields bitField 3.
         */
        public final RangeInfoBuilder mergeFrom(RangeInfo other) {
            if (other == RangeInfo.getDefaultInstance()) {
                return this;
            }
            if (other.hasPageIndex()) {
                int value = other.getPageIndex();
                this.bitField |= 1;
                this.pageIndex = value;
            }
            if (other.hasOffset()) {
                long value = other.getOffset();
                this.bitField |= 2;
                this.offset = value;
            }
            return this;
        }

        /**
         * Both overrides ignore the registry and fill this builder.
         */
        @Override
        public final l b(e inputstream, h extensionregistry)
                throws IOException {
            return parseFrom(inputstream);
        }

        @Override
        public final b_2 a(e inputstream, h extensionregistry)
                throws IOException {
            return parseFrom(inputstream);
        }

        RangeInfoBuilder() {
            this.bitField = 0;

            this.pageIndex = 0;

            this.offset = 0L;
        }

        private static RangeInfoBuilder create() {
            return new RangeInfoBuilder();
        }

        private int bitField;

        private int pageIndex;

        private long offset;

        /**
         * Delegates to buildPartial; the i branch is unreachable because isReady is always true
         * here.
         */
        public final RangeInfo build() {
            RangeInfo result = this.buildPartial();
            if (!result.isReady()) {
                throw new i();
            }
            return result;
        }

        /**
         * Copies both values unconditionally and carries over only the set bits into the new
         * message.
         */
        public final RangeInfo buildPartial() {
            RangeInfo result = new RangeInfo('\0');
            int from_bitField = this.bitField;
            int to_bitField = 0;
            if ((from_bitField & 1) == 1) {
                to_bitField |= 1;
            }
            result.pageIndex = this.pageIndex;

            if ((from_bitField & 2) == 2) {
                to_bitField |= 2;
            }
            result.offset = this.offset;
            result.bitField = to_bitField;
            return result;
        }

        /**
         * Tag 8 reads pageIndex through inputstream.d(), while tag 16 reads offset through
         * inputstream.c(). The int field uses a different read call than the longs elsewhere.
         */
        private RangeInfoBuilder parseFrom(e inputstream) throws IOException {
            while (true) {
                int tag = inputstream.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.bitField |= 1;
                        this.pageIndex = (inputstream.d());
                        break;
                    case 16:
                        this.bitField |= 2;
                        this.offset = (inputstream.c());
                        break;
                    default:
                        if (!inputstream.b(tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Independent copy through buildPartial followed by mergeFrom into a fresh builder.
         */
        private RangeInfoBuilder copyBuilder() {
            RangeInfoBuilder copybuilder = new RangeInfoBuilder();
            copybuilder.mergeFrom(this.buildPartial());
            return copybuilder;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copyBuilder();
        }

        @Override
        public final b_2 d() {
            return copyBuilder();
        }

        @Override
        public final j c() {
            return copyBuilder();
        }
    }


    /**
     * Eight optional fields numbered 1 to 8 with presence bits 1, 2, 4, 8, 0x10, 0x20, 0x40 and
     * 0x80 in that order. detail is a nested Digests message, status, retryCount and errorCode are
     * ints, and the rest are longs.
     */
    public static final class SyncState extends a.a.b.a.f {

        public final boolean hasSequence() {
            return (bitField & 1) == 1;
        }

        public final long getSequence() {
            return sequence;
        }

        public final boolean hasLastSequence() {
            return (bitField & 2) == 2;
        }

        public final long getLastSequence() {
            return lastSequence;
        }

        public final boolean hasTimestamp() {
            return (bitField & 4) == 4;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        public final boolean hasStatus() {
            return (bitField & 8) == 8;
        }

        public final int getStatus() {
            return status;
        }

        /**
         * Bit 0x10 is the fifth presence bit and pairs with field number 5.
         */
        public final boolean hasDetail() {
            return (bitField & 0x10) == 0x10;
        }

        /**
         * Not null on DEFAULT_INSTANCE or on a message built from a builder where detail was never
         * parsed, because both start from Digests.getDefaultInstance().
         */
        public final Digests getDetail() {
            return detail;
        }

        public final boolean hasRetryCount() {
            return (bitField & 0x20) == 0x20;
        }

        public final int getRetryCount() {
            return retryCount;
        }

        public final boolean hasErrorCode() {
            return (bitField & 0x40) == 0x40;
        }

        public final int getErrorCode() {
            return errorCode;
        }

        public final boolean hasSentAt() {
            return (bitField & 0x80) == 0x80;
        }

        public final long getSentAt() {
            return sentAt;
        }

        private SyncState() {
            super((byte) 0);
        }

        private SyncState(byte noInit) {
        }

        // Used by the builder to create the message it fills in
        SyncState(char unused) {
            this();
        }

        public static SyncState getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * There is no prototype overload here; copying a SyncState goes through the builder's
         * copyBuilder.
         */
        public static SyncStateBuilder newBuilder() {
            return SyncStateBuilder.create();
        }

        /**
         * Writes present fields in field-number order 1 to 8, each call pairing its number with
         * the value. detail goes to outputstream.a with number 5 as a nested message object.
         */
        @Override
        public final void a(a.a.b.a.d outputstream)
                                                         throws IOException {
            c();
            if ((bitField & 1) == 1) {
                outputstream.b(1, this.sequence);
            }
            if ((bitField & 2) == 2) {
                outputstream.b(2, this.lastSequence);
            }
            if ((bitField & 4) == 4) {
                outputstream.b(3, this.timestamp);
            }
            if ((bitField & 8) == 8) {
                outputstream.a(4, this.status);
            }
            if ((bitField & 0x10) == 0x10) {
                outputstream.a(5, this.detail);
            }
            if ((bitField & 0x20) == 0x20) {
                outputstream.b(6, this.retryCount);
            }
            if ((bitField & 0x40) == 0x40) {
                outputstream.a(7, this.errorCode);
            }
            if ((bitField & 0x80) == 0x80) {
                outputstream.a(8, this.sentAt);
            }
        }

        /**
         * No field, nested detail included, is checked, so the first call stores 1 and every call
         * returns true.
         */
        public final boolean isReady() {
            byte result = memoizedIsInitialized;
            if (result == 1 || result == 0) {
                return result == 1;
            }
            result = 1;
            memoizedIsInitialized = result;
            return result == 1;
        }

        /**
         * Sums one term per present field and caches the total. detail uses d.b, which takes the
         * nested Digests object, so the cache also assumes detail is not replaced after the first
         * call.
         */
        @Override
        public final int c() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField & 1) == 1) {
                size += a.a.b.a.d.d(1, this.sequence);
            }
            if ((bitField & 2) == 2) {
                size += a.a.b.a.d.d(2, this.lastSequence);
            }
            if ((bitField & 4) == 4) {
                size += a.a.b.a.d.d(3, this.timestamp);
            }
            if ((bitField & 8) == 8) {
                size += a.a.b.a.d.c(4, this.status);
            }
            if ((bitField & 0x10) == 0x10) {
                size += a.a.b.a.d.b(5, this.detail);
            }
            if ((bitField & 0x20) == 0x20) {
                size += a.a.b.a.d.d(6, this.retryCount);
            }
            if ((bitField & 0x40) == 0x40) {
                size += a.a.b.a.d.c(7, this.errorCode);
            }
            if ((bitField & 0x80) == 0x80) {
                size += a.a.b.a.d.c(8, this.sentAt);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        int bitField;
        long sequence;
        long lastSequence;
        long timestamp;
        int status;
        Digests detail;
        int retryCount;
        int errorCode;
        long sentAt;

        /**
         * The static block runs at class initialization, so loading SyncState also initializes
         * Digests to obtain its default instance.
         */
        private static final SyncState DEFAULT_INSTANCE = new SyncState((byte) 0);

        static {
            DEFAULT_INSTANCE.sequence = 0L;
            DEFAULT_INSTANCE.lastSequence = 0L;
            DEFAULT_INSTANCE.timestamp = 0L;
            DEFAULT_INSTANCE.status = 0;
            DEFAULT_INSTANCE.detail = Digests.getDefaultInstance();
            DEFAULT_INSTANCE.retryCount = 0;
            DEFAULT_INSTANCE.errorCode = 0;
            DEFAULT_INSTANCE.sentAt = 0L;
        }

    }


    /**
     * Builder for SyncState. Only sequence, lastSequence, timestamp and status have public
     * setters; the other four fields are set by parseFrom or copyBuilder.
     */
    public static final class SyncStateBuilder extends j {

        @Override
        public final l b(e inputstream, h extensionregistry)
                throws IOException {
            return parseFrom(inputstream, extensionregistry);
        }

        @Override
        public final b_2 a(e inputstream, h extensionregistry)
                throws IOException {
            return parseFrom(inputstream, extensionregistry);
        }

        /**
         * Mirrors DEFAULT_INSTANCE: no bits set and detail already pointing at the Digests
         * default, so it is never null.
         */
        SyncStateBuilder() {
            this.bitField = 0;

            this.sequence = 0L;

            this.lastSequence = 0L;

            this.timestamp = 0L;

            this.status = 0;

            this.detail = Digests.getDefaultInstance();

            this.retryCount = 0;

            this.errorCode = 0;

            this.sentAt = 0L;
        }

        private static SyncStateBuilder create() {
            return new SyncStateBuilder();
        }

        private int bitField;

        private long sequence;

        private long lastSequence;

        private long timestamp;

        private int status;

        private Digests detail;

        private int retryCount;

        private int errorCode;

        private long sentAt;

        /**
         * Creates a new SyncState on each call with no readiness check. The result shares this
         * builder's Digests object for detail rather than copying it.
         */
        public final SyncState build() {
            SyncState result = new SyncState('\0');
            int from_bitField = this.bitField;
            int to_bitField = 0;
            if ((from_bitField & 1) == 1) {
                to_bitField |= 1;
            }
            result.sequence = this.sequence;

            if ((from_bitField & 2) == 2) {
                to_bitField |= 2;
            }
            result.lastSequence = this.lastSequence;

            if ((from_bitField & 4) == 4) {
                to_bitField |= 4;
            }
            result.timestamp = this.timestamp;

            if ((from_bitField & 8) == 8) {
                to_bitField |= 8;
            }
            result.status = this.status;

            if ((from_bitField & 0x10) == 0x10) {
                to_bitField |= 0x10;
            }
            result.detail = this.detail;

            if ((from_bitField & 0x20) == 0x20) {
                to_bitField |= 0x20;
            }
            result.retryCount = this.retryCount;

            if ((from_bitField & 0x40) == 0x40) {
                to_bitField |= 0x40;
            }
            result.errorCode = this.errorCode;

            if ((from_bitField & 0x80) == 0x80) {
                to_bitField |= 0x80;
            }
            result.sentAt = this.sentAt;
            result.bitField = to_bitField;
            return result;
        }

        /**
         * Tags 8, 16, 24 and 32 are fields 1 to 4 as varints. 42 is field 5 with wire type 2,
         * since 5 shifted left by 3 is 40, plus 2. Tags 48, 56 and 64 are fields 6 to 8 with wire
         * type 0.
         */
        private SyncStateBuilder parseFrom(e inputstream, h extensionregistry) throws IOException {
            while (true) {
                int tag = inputstream.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.bitField |= 1;
                        this.sequence = (inputstream.c());
                        break;
                    case 16:
                        this.bitField |= 2;
                        this.lastSequence = (inputstream.c());
                        break;
                    case 24:
                        this.bitField |= 4;
                        this.timestamp = (inputstream.c());
                        break;
                    case 32:
                        this.bitField |= 8;
                        this.status = (inputstream.d());
                        break;
                    // When detail is already present, it is merged into the new sub-builder first,
                    // so a second field-5 entry is read on top of the earlier data instead of
                    // discarding it. The sub-builder is then handed to inputstream.a with the
                    // registry, and its buildPartial result replaces detail.
                    case 42: {
                        KeyValueBuilder subbuilder = Digests.newBuilder();
                        boolean hasSubBuilt = (this.bitField & 0x10) == 0x10;
                        if (hasSubBuilt) {
                            subbuilder.mergeFrom(this.detail);
                        }

                        inputstream.a(subbuilder, extensionregistry);
                        this.detail = subbuilder.buildPartial();
                        this.bitField |= 0x10;
                        break;
                    }
                    // retryCount is read with inputstream.f(), and sentAt below with
                    // inputstream.b(), unlike the c() and d() reads used for the other fields.
                    case 48:
                        this.bitField |= 0x20;
                        this.retryCount = (inputstream.f());
                        break;
                    case 56:
                        this.bitField |= 0x40;
                        this.errorCode = (inputstream.d());
                        break;
                    case 64:
                        this.bitField |= 0x80;
                        this.sentAt = (inputstream.b());
                        break;
                    default:
                        if (!inputstream.b(tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Takes a snapshot through build and then copies each present field into a fresh builder
         * by hand, doing the job that mergeFrom does in the other builders.
         */
        private SyncStateBuilder copyBuilder() {
            SyncStateBuilder copybuilder = new SyncStateBuilder();
            SyncState other = this.build();
            if (other != SyncState.getDefaultInstance()) {
                if (other.hasSequence()) {
                    copybuilder.setSequence(other.getSequence());
                }
                if (other.hasLastSequence()) {
                    copybuilder.setLastSequence(other.getLastSequence());
                }
                if (other.hasTimestamp()) {
                    copybuilder.setTimestamp(other.getTimestamp());
                }
                if (other.hasStatus()) {
                    copybuilder.setStatus(other.getStatus());
                }
                if (other.hasDetail()) {
                    Digests value = other.getDetail();
                    // copybuilder was created just above, so its 0x10 bit is clear and the else
                    // branch runs. The copy therefore shares the same Digests instance as this
                    // builder.
                    if ((copybuilder.bitField & 0x10) == 0x10 && copybuilder.detail != Digests.getDefaultInstance()) {
                        copybuilder.detail = Digests.newBuilder(copybuilder.detail).mergeFrom(value).buildPartial();
                    }
                    else {
                        copybuilder.detail = value;
                    }
                    copybuilder.bitField |= 0x10;
                }
                if (other.hasRetryCount()) {
                    int value = other.getRetryCount();
                    copybuilder.bitField |= 0x20;
                    copybuilder.retryCount = value;
                }
                if (other.hasErrorCode()) {
                    int value = other.getErrorCode();
                    copybuilder.bitField |= 0x40;
                    copybuilder.errorCode = value;
                }
                if (other.hasSentAt()) {
                    long value = other.getSentAt();
                    copybuilder.bitField |= 0x80;
                    copybuilder.sentAt = value;
                }
            }
            return copybuilder;
        }

        /**
         * Each setter raises its own presence bit and stores the value, then returns this for
         * chaining. Calling one twice keeps the bit and replaces the value.
         */
        public final SyncStateBuilder setSequence(long value) {
            this.bitField |= 1;
            this.sequence = value;
            return this;
        }

        public final SyncStateBuilder setLastSequence(long value) {
            this.bitField |= 2;
            this.lastSequence = value;
            return this;
        }

        public final SyncStateBuilder setTimestamp(long value) {
            this.bitField |= 4;
            this.timestamp = value;
            return this;
        }

        public final SyncStateBuilder setStatus(int value) {
            this.bitField |= 8;
            this.status = value;
            return this;
        }

        /**
         * clone, d and c each return a new builder from copyBuilder carrying the same present
         * fields.
         */
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copyBuilder();
        }

        @Override
        public final b_2 d() {
            return copyBuilder();
        }

        @Override
        public final j c() {
            return copyBuilder();
        }
    }

}
