/*
 * Defines five message types for cached pages, each with a builder, a parser that fills the
 * builder, and a serializer that measures and then writes. A PageCacheEntry holds a PageRecord and
 * a PageCacheDetail. A PageRecord holds page numbers, a timestamp, an opaque payload and a
 * PageIndexList. A PageCacheDetail holds up to 31 optional sub-messages, one of which is a
 * PageSummary. Every message except PageIndexList keeps an int presence mask, and its setters,
 * buildPartial, mergeFrom, has methods, c() and a(d) all test the same bit for the same field.
 * Shared default instances stand for empty values, and merge code compares against them by
 * identity to skip work.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.g;
import a.a.b.a.h;
import a.a.b.a.i;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only nested types and has no state or methods of its own, so it serves purely as a
 * namespace for the page cache messages below.
 */
public final class PageCacheMessages {

    /**
     * A list of int page indexes stored under field 1. It has no presence mask; an empty list is
     * what the default instance holds, and mergeFrom treats an empty list as nothing to add.
     */
    public static final class PageIndexList extends a.a.b.a.f {

        /**
         * Accumulates indexes copy-on-write. Bit 1 of bitField0 says the builder owns a private
         * mutable ArrayList. When the bit is clear the list may be shared with a built message or
         * a merged source, so it must be copied before any add.
         */
        public static final class PageIndexListBuilder extends j {

            private int bitField0;
            /**
             * Starts as the immutable empty list with the ownership bit clear, so the first add
             * always goes through ensurePageIndexesIsMutable and copies it into an ArrayList.
             */
            private List<Integer> pageIndexes = Collections.emptyList();

            PageIndexListBuilder() {}

            /**
             * Hands the current list to a new message without any validation. If the builder owned
             * the list, the list is first wrapped unmodifiable and ownership is dropped, so a
             * later add in this builder copies first instead of changing the list the built
             * message now holds.
             */
            public final PageIndexList build() {
                PageIndexList pageIndexList = new PageIndexList('\0');
                if ((bitField0 & 1) == 1) {
                    pageIndexes = Collections.unmodifiableList(pageIndexes);
                    // -2 has every bit set except the lowest, so this clears only the ownership
                    // bit and leaves any other bits as they were.
                    bitField0 &= -2;
                }
                pageIndexList.pageIndexes = pageIndexes;
                return pageIndexList;
            }

            /**
             * Builds from this builder and merges the result into a fresh builder. Because build
             * drops ownership, both builders then point at one unmodifiable list, and each copies
             * it on its own next add, so neither sees the other's later additions.
             */
            private PageIndexListBuilder cloneBuilder() {
                return new PageIndexListBuilder().mergeFrom(build());
            }

            /**
             * Copies the list into a new ArrayList on the first write after it was shared, and
             * sets bit 1 so later adds use that copy in place. If the bit is already set the list
             * belongs to this builder and no copy is made.
             */
            private void ensurePageIndexesIsMutable() {
                if ((bitField0 & 1) != 1) {
                    pageIndexes = new ArrayList<Integer>(pageIndexes);
                    bitField0 |= 1;
                }
            }

            /**
             * Appends the other message's indexes after this builder's own. Example: a builder
             * holding [1, 2] merged with a message holding [3] ends with [1, 2, 3]. The default
             * instance, and any message with an empty list, add nothing.
             */
            public final PageIndexListBuilder mergeFrom(PageIndexList pageIndexList) {
                if (pageIndexList != PageIndexList.getDefaultInstance() && !pageIndexList.pageIndexes.isEmpty()) {
                    // When this builder is still empty, the incoming list is shared rather than
                    // copied and ownership is cleared. The source message's list is therefore
                    // never changed, because the next add copies it first.
                    if (pageIndexes.isEmpty()) {
                        pageIndexes = pageIndexList.pageIndexes;
                        bitField0 &= -2;
                    } else {
                        // With both lists non-empty, ownership is forced before addAll so the
                        // appended indexes never land in a list shared with another message.
                        ensurePageIndexesIsMutable();
                        pageIndexes.addAll(pageIndexList.pageIndexes);
                    }
                }
                return this;
            }

            /**
             * Loops until the switch value is 0 or input.b rejects an unmatched value. Each index
             * read is appended, so repeated occurrences concatenate with earlier entries instead
             * of replacing them.
             */
            private PageIndexListBuilder parseFields(a.a.b.a.e input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        // Value 8 is field 1 × 8 + 0, one index per occurrence, which is the form
                        // a(d) writes. Each one is added on its own.
                        case 8:
                            ensurePageIndexesIsMutable();
                            pageIndexes.add(Integer.valueOf(input.d()));
                            continue;
                        case 10:
                            // packed encoding: read values until the pushed limit is reached
                            int limit = input.c(input.g());
                            while (input.h() > 0) {
                                int value = input.d();
                                // Ownership is checked for every value, so even the first value in
                                // the group copies a shared list before it is added.
                                ensurePageIndexesIsMutable();
                                pageIndexes.add(Integer.valueOf(value));
                            }
                            input.d(limit);
                            continue;
                        default:
                            // Any other value is passed to input.b. A true result continues the
                            // loop; a false result ends parsing just as value 0 does.
                            if (!input.b(tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            /**
             * Both parse entry points run the same loop. This message has no sub-messages, so the
             * extensionRegistry argument is never passed on.
             */
            @Override
            public final a.a.b.a.b a(a.a.b.a.e input, h extensionRegistry) throws IOException {
                return parseFields(input);
            }

            @Override
            public final l b(a.a.b.a.e input, h extensionRegistry) throws IOException {
                return parseFields(input);
            }

            /**
             * All three copy entry points (c, clone and d) return the same cloneBuilder result,
             * each typed to what its override declares.
             */
            @Override
            public final j c() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final a.a.b.a.b d() {
                return cloneBuilder();
            }
        }

        /**
         * Shared empty message created through the private byte constructor. The static block
         * gives it the immutable empty list, and mergeFrom recognises it by identity.
         */
        private static final PageIndexList DEFAULT_INSTANCE = new PageIndexList((byte) 0);
        /**
         * Package-private so the builder can assign it directly. After build it holds the empty
         * list, an unmodifiable wrapper, or a list shared with a merged source; none of these is
         * meant to be added to.
         */
        List<Integer> pageIndexes;
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means the size has not been computed yet; c() fills it on its first call and returns
         * the cached value afterwards.
         */
        private int memoizedSize = -1;

        static {
            DEFAULT_INSTANCE.pageIndexes = Collections.emptyList();
        }

        /**
         * Reached through the char constructor, which builders use. The byte constructor below
         * makes no explicit super call and, being private, is used in the shown code only for
         * DEFAULT_INSTANCE.
         */
        private PageIndexList() {
            super((byte) 0);
        }

        private PageIndexList(byte marker) {}

        /**
         * The char argument only selects this overload; its value is ignored and the call goes
         * straight to the no-argument constructor.
         */
        PageIndexList(char marker) {
            this();
        }

        public static PageIndexList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PageIndexListBuilder newBuilder() {
            return new PageIndexListBuilder();
        }

        /**
         * Starts a builder preloaded with the message's list. The list stays shared until the
         * builder first adds to it.
         */
        public static PageIndexListBuilder toBuilder(PageIndexList pageIndexList) {
            return new PageIndexListBuilder().mergeFrom(pageIndexList);
        }

        /**
         * Computes the serialized length once. It sums a.a.b.a.d.a over every index and adds one
         * per element for that element's own field-1 entry, matching a(d), which writes each index
         * separately. Example: if d.a returns 1 for each of three indexes, the size is 3 + 3 = 6.
         */
        @Override
        public final int c() {
            int size = this.memoizedSize;
            if (size == -1) {
                int dataSize = 0;
                for (int i = 0; i < pageIndexes.size(); i++) {
                    dataSize += a.a.b.a.d.a(pageIndexes.get(i).intValue());
                }
                size = (dataSize + 0) + (pageIndexes.size() * 1);
                memoizedSize = size;
            }
            return size;
        }

        /**
         * Calls c() only so that memoizedSize is filled before writing, and discards the result.
         * It then writes each index in list order under field 1, one entry per value, never the
         * grouped form that parseFields also accepts.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            for (int i = 0; i < pageIndexes.size(); i++) {
                output.a(1, pageIndexes.get(i).intValue());
            }
        }
    }

    /**
     * Pairs a PageRecord (field 1, presence bit 1) with a PageCacheDetail (field 2, bit 2). Both
     * slots start at their types' default instances, so an unset field reads back as that default
     * rather than null.
     */
    public static final class PageCacheEntry extends a.a.b.a.f {

        /**
         * Holds the two sub-messages and their presence bits. It has setters but no mergeFrom
         * method, so cloneBuilder carries the merge logic inline.
         */
        public static final class PageCacheEntryBuilder extends j {

            private int bitField0;
            private PageCacheDetail detail = PageCacheDetail.getDefaultInstance();
            private PageRecord record = PageRecord.getDefaultInstance();

            PageCacheEntryBuilder() {}

            /**
             * Runs isValid before returning and throws a new i when it fails. buildPartial skips
             * this check and is what parseFrom and cloneBuilder use.
             */
            public final PageCacheEntry build() {
                PageCacheEntry pageCacheEntry = buildPartial();
                if (pageCacheEntry.isValid()) {
                    return pageCacheEntry;
                }
                throw new i();
            }

            /**
             * Copies both references into a new message whether set or not, and carries the
             * presence bits over one by one. Example: builder bits 2 (only detail set) give a
             * message with bits 2, so hasRecord is false while getRecord returns the default
             * PageRecord.
             */
            final PageCacheEntry buildPartial() {
                // toBits starts at 1 and is zeroed when bit 1 is absent, which is just another way
                // of copying the lowest bit.
                int toBits = 1;
                PageCacheEntry pageCacheEntry = new PageCacheEntry('\0');
                int fromBits = bitField0;
                if ((fromBits & 1) != 1) {
                    toBits = 0;
                }
                pageCacheEntry.record = record;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                pageCacheEntry.detail = detail;
                pageCacheEntry.bitField0 = toBits;
                return pageCacheEntry;
            }

            /**
             * Snapshots this builder with buildPartial and folds the snapshot into a fresh builder
             * field by field. Sub-messages move across by reference.
             */
            private PageCacheEntryBuilder cloneBuilder() {
                PageCacheEntryBuilder pageCacheEntryBuilder = new PageCacheEntryBuilder();
                PageCacheEntry buildPartial = buildPartial();
                // The shared default instance has no bits set, so merging it is skipped entirely.
                if (buildPartial != PageCacheEntry.getDefaultInstance()) {
                    if (buildPartial.hasRecord()) {
                        PageRecord record = buildPartial.getRecord();
                        // A field that is unset, or still holds the default instance, is simply
                        // replaced. Only a field that already holds real content is merged through
                        // a nested builder, so that both sides' fields combine.
                        if (((pageCacheEntryBuilder.bitField0 & 1) != 1 || pageCacheEntryBuilder.record == PageRecord.getDefaultInstance())) {
                            pageCacheEntryBuilder.record = record;
                        } else {
                            pageCacheEntryBuilder.record = PageRecord.toBuilder(pageCacheEntryBuilder.record).mergeFrom(record).buildPartial();
                        }
                        pageCacheEntryBuilder.bitField0 |= 1;
                    }
                    if (buildPartial.hasDetail()) {
                        PageCacheDetail detail = buildPartial.getDetail();
                        if (((pageCacheEntryBuilder.bitField0 & 2) != 2 || pageCacheEntryBuilder.detail == PageCacheDetail.getDefaultInstance())) {
                            pageCacheEntryBuilder.detail = detail;
                        } else {
                            pageCacheEntryBuilder.detail = PageCacheDetail.toBuilder(pageCacheEntryBuilder.detail).mergeFrom(detail).buildPartial();
                        }
                        pageCacheEntryBuilder.bitField0 |= 2;
                    }
                }
                return pageCacheEntryBuilder;
            }

            /**
             * Loops until value 0, or until input.b returns false for an unmatched value. A
             * sub-message that appears more than once is merged into the earlier copy rather than
             * replacing it.
             */
            private PageCacheEntryBuilder parseFields(a.a.b.a.e input, h extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        // Value 10 is field 1 × 8 + 2, the record slot that c() and a(d) handle
                        // under field 1.
                        case 10:
                            PageRecord.PageRecordBuilder newBuilder = PageRecord.newBuilder();
                            // Preloading the current record makes a repeated record field merge
                            // with the first one instead of overwriting it.
                            if ((bitField0 & 1) == 1) {
                                newBuilder.mergeFrom(record);
                            }
                            // The nested builder and the registry are handed to input.a. The
                            // result is taken with buildPartial, so the record is stored without
                            // any isValid check.
                            input.a(newBuilder, extensionRegistry);
                            setRecord(newBuilder.buildPartial());
                            continue;
                        // Value 18 is field 2 × 8 + 2, the detail slot, handled with the same
                        // preload, read and store steps.
                        case 18:
                            PageCacheDetail.PageCacheDetailBuilder newBuilder2 = PageCacheDetail.newBuilder();
                            if ((bitField0 & 2) == 2) {
                                newBuilder2.mergeFrom(detail);
                            }
                            input.a(newBuilder2, extensionRegistry);
                            setDetail(newBuilder2.buildPartial());
                            continue;
                        default:
                            if (!input.b(tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            /**
             * Throws NullPointerException on null, so this path can never store null. It sets bit
             * 1 even when given the default PageRecord, so that value is then counted and written
             * as present.
             */
            public final PageCacheEntryBuilder setRecord(PageRecord pageRecord) {
                if (pageRecord == null) {
                    throw new NullPointerException();
                }
                record = pageRecord;
                bitField0 |= 1;
                return this;
            }

            /**
             * Same rule for the detail slot with bit 2: null is rejected, and any non-null value
             * marks the field present.
             */
            public final PageCacheEntryBuilder setDetail(PageCacheDetail pageCacheDetail) {
                if (pageCacheDetail == null) {
                    throw new NullPointerException();
                }
                detail = pageCacheDetail;
                bitField0 |= 2;
                return this;
            }

            @Override
            public final a.a.b.a.b a(a.a.b.a.e input, h extensionRegistry) throws IOException {
                return parseFields(input, extensionRegistry);
            }

            @Override
            public final l b(a.a.b.a.e input, h extensionRegistry) throws IOException {
                return parseFields(input, extensionRegistry);
            }

            @Override
            public final j c() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final a.a.b.a.b d() {
                return cloneBuilder();
            }
        }

        /**
         * Shared empty entry whose two slots are filled with default instances in the static
         * block. Its bitField0 stays 0, so both has methods return false.
         */
        private static final PageCacheEntry DEFAULT_INSTANCE = new PageCacheEntry((byte) 0);
        /**
         * Presence mask, with bit 1 for record and bit 2 for detail. It is read by the has
         * methods, c() and a(d), and set only through buildPartial.
         */
        int bitField0;
        PageCacheDetail detail;
        /**
         * Cached isValid result: -1 until isValid is first called, then 1.
         */
        private byte memoizedIsInitialized = -1;
        private int memoizedSize = -1;
        PageRecord record;

        static {
            DEFAULT_INSTANCE.record = PageRecord.getDefaultInstance();
            DEFAULT_INSTANCE.detail = PageCacheDetail.getDefaultInstance();
        }

        private PageCacheEntry() {
            super((byte) 0);
        }

        private PageCacheEntry(byte marker) {}

        PageCacheEntry(char marker) {
            this();
        }

        public static PageCacheEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Feeds the whole array, with bytes.length as the count, to the builder's inherited
         * a(byte[], int) overload, then builds with buildPartial. It applies isValid here and
         * turns a failure into a g carrying the message text of a new i. A null array throws
         * NullPointerException when its length is read.
         */
        public static PageCacheEntry parseFrom(byte[] bytes) throws g {
            PageCacheEntry buildPartial = ((PageCacheEntryBuilder) new PageCacheEntryBuilder().a(bytes, bytes.length)).buildPartial();
            if (buildPartial.isValid()) {
                return buildPartial;
            }
            throw new g(new i().getMessage());
        }

        public static PageCacheEntryBuilder newBuilder() {
            return new PageCacheEntryBuilder();
        }

        /**
         * Sums the encoded size of each present sub-message under its field number and caches the
         * total. An entry with neither bit set sizes to 0. Example: with only detail set, the size
         * is d.b(2, detail).
         */
        @Override
        public final int c() {
            int size = this.memoizedSize;
            if (size == -1) {
                size = 0;
                if ((this.bitField0 & 1) == 1) {
                    size = 0 + a.a.b.a.d.b(1, this.record);
                }
                if ((this.bitField0 & 2) == 2) {
                    size += a.a.b.a.d.b(2, this.detail);
                }
                this.memoizedSize = size;
            }
            return size;
        }

        public final PageRecord getRecord() {
            return this.record;
        }

        public final boolean hasRecord() {
            return (this.bitField0 & 1) == 1;
        }

        public final PageCacheDetail getDetail() {
            return this.detail;
        }

        public final boolean hasDetail() {
            return (this.bitField0 & 2) == 2;
        }

        // memoized; the first call marks the message as initialized
        public final boolean isValid() {
            // Only -1 and 1 are ever stored in memoizedIsInitialized within this class, so every
            // call returns true. The check does not look into record or detail.
            boolean initialized = true;
            byte state = this.memoizedIsInitialized;
            if (state != -1) {
                if (state != 1) {
                    initialized = false;
                }
                return initialized;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * After c() has cached the size, writes record before detail, in field-number order, and
         * skips any field whose presence bit is clear.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((this.bitField0 & 1) == 1) {
                output.a(1, this.record);
            }
            if ((this.bitField0 & 2) == 2) {
                output.a(2, this.detail);
            }
        }
    }

    /**
     * Carries up to 31 optional sub-messages, each with its own presence bit and its own field
     * number. Bits double from 1 to 1073741824 in the same order as field numbers 1 to 16, 18 to
     * 20, 23 and 31 to 41.
     */
    public static final class PageCacheDetail extends a.a.b.a.f {

        /**
         * Holds one value per field, each starting at its type's default instance, plus a
         * bitField0 whose bits match the message's has methods one for one.
         */
        public static final class PageCacheDetailBuilder extends j {

            /**
             * Set by the setters, by parseFields and by mergeFrom. buildPartial copies it
             * unchanged into the message.
             */
            private int bitField0;
            /**
             * Declaration order here does not follow bit order. The bit each field uses is fixed
             * by its setter, mergeFrom and buildPartial, not by its position in this list.
             */
            private LongAndBytesMessage locationInfo = LongAndBytesMessage.getDefaultInstance();
            private LongValueMessage sessionInfo = LongValueMessage.getDefaultInstance();
            private MessageIdList userInfo = MessageIdList.getDefaultInstance();
            private SyncIdList groupInfo = SyncIdList.getDefaultInstance();
            private MessageContent2 contactInfo = MessageContent2.getDefaultInstance();
            private MessageInfo messageInfo = MessageInfo.getDefaultInstance();
            private TimestampInfo conversationInfo = TimestampInfo.getDefaultInstance();
            private Envelope networkInfo = Envelope.getDefaultInstance();
            private OptionalFieldsMessage appInfo = OptionalFieldsMessage.getDefaultInstance();
            private Packet eventInfo = Packet.getDefaultInstance();
            private EntryList pushInfo = EntryList.getDefaultInstance();
            private Request2 statusInfo = Request2.getDefaultInstance();
            private Seq flagInfo = Seq.getDefaultInstance();
            private LongList errorInfo = LongList.getDefaultInstance();
            private LongListPayload retryInfo = LongListPayload.getDefaultInstance();
            private Update rangeInfo = Update.getDefaultInstance();
            private Wrapper limitInfo = Wrapper.getDefaultInstance();
            private SyncMessages.SeqRange configInfo = SyncMessages.SeqRange.getDefaultInstance();
            private LongPair metaInfo = LongPair.getDefaultInstance();
            private SyncMessages.RangeInfo extraMeta = SyncMessages.RangeInfo.getDefaultInstance();
            private IntLongMessage tagInfo = IntLongMessage.getDefaultInstance();
            private SyncMessages.TimeRecord attrInfo = SyncMessages.TimeRecord.getDefaultInstance();
            private LongPairOther resultInfo = LongPairOther.getDefaultInstance();
            private LongIntIntMessage timingInfo = LongIntIntMessage.getDefaultInstance();
            private PageSummary pageInfo = PageSummary.getDefaultInstance();
            private LongValue stateInfo = LongValue.getDefaultInstance();
            private Name sourceInfo = Name.getDefaultInstance();
            private Record basicInfo = Record.getDefaultInstance();
            private Token extraInfo = Token.getDefaultInstance();
            private Checkpoint deviceInfo = Checkpoint.getDefaultInstance();
            private SyncMessages.Interval payloadInfo = SyncMessages.Interval.getDefaultInstance();

            PageCacheDetailBuilder() {}

            /**
             * Produces a separate builder by building a snapshot and merging it into a fresh one.
             * The new builder shares every sub-message reference with this one.
             */
            private PageCacheDetailBuilder cloneBuilder() {
                return new PageCacheDetailBuilder().mergeFrom(buildPartial());
            }

            /**
             * Copies all 31 references into a new message regardless of presence and copies the
             * presence bits unchanged, with no validation. Example: a builder that only called
             * setPageInfo has bitField0 262144, so the message answers true only to hasPageInfo,
             * while every other getter returns its type's default instance.
             */
            public final PageCacheDetail buildPartial() {
                int fromBits = this.bitField0;
                // The lowest bit is taken with a conditional; each later field repeats the same
                // test for its own power of two before its reference is copied.
                int toBits = (fromBits & 1) == 1 ? 1 : 0;
                PageCacheDetail pageCacheDetail = new PageCacheDetail('\0');
                pageCacheDetail.basicInfo = this.basicInfo;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                pageCacheDetail.extraInfo = this.extraInfo;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                pageCacheDetail.deviceInfo = this.deviceInfo;
                if ((fromBits & 8) == 8) {
                    toBits |= 8;
                }
                pageCacheDetail.networkInfo = this.networkInfo;
                if ((fromBits & 16) == 16) {
                    toBits |= 16;
                }
                pageCacheDetail.appInfo = this.appInfo;
                if ((fromBits & 32) == 32) {
                    toBits |= 32;
                }
                pageCacheDetail.sessionInfo = this.sessionInfo;
                if ((fromBits & 64) == 64) {
                    toBits |= 64;
                }
                pageCacheDetail.locationInfo = this.locationInfo;
                if ((fromBits & 128) == 128) {
                    toBits |= 128;
                }
                pageCacheDetail.messageInfo = this.messageInfo;
                if ((fromBits & 256) == 256) {
                    toBits |= 256;
                }
                pageCacheDetail.conversationInfo = this.conversationInfo;
                if ((fromBits & 512) == 512) {
                    toBits |= 512;
                }
                pageCacheDetail.userInfo = this.userInfo;
                if ((fromBits & 1024) == 1024) {
                    toBits |= 1024;
                }
                pageCacheDetail.groupInfo = this.groupInfo;
                if ((fromBits & 2048) == 2048) {
                    toBits |= 2048;
                }
                pageCacheDetail.contactInfo = this.contactInfo;
                if ((fromBits & 4096) == 4096) {
                    toBits |= 4096;
                }
                pageCacheDetail.eventInfo = this.eventInfo;
                if ((fromBits & 8192) == 8192) {
                    toBits |= 8192;
                }
                pageCacheDetail.pushInfo = this.pushInfo;
                if ((fromBits & 16384) == 16384) {
                    toBits |= 16384;
                }
                pageCacheDetail.statusInfo = this.statusInfo;
                // The operands are swapped from here on with no effect on the result. Bit 32768
                // still belongs to timingInfo, copied just below.
                if ((32768 & fromBits) == 32768) {
                    toBits |= 32768;
                }
                pageCacheDetail.timingInfo = this.timingInfo;
                if ((65536 & fromBits) == 65536) {
                    toBits |= 65536;
                }
                pageCacheDetail.errorInfo = this.errorInfo;
                if ((131072 & fromBits) == 131072) {
                    toBits |= 131072;
                }
                pageCacheDetail.retryInfo = this.retryInfo;
                if ((262144 & fromBits) == 262144) {
                    toBits |= 262144;
                }
                pageCacheDetail.pageInfo = this.pageInfo;
                if ((524288 & fromBits) == 524288) {
                    toBits |= 524288;
                }
                pageCacheDetail.sourceInfo = this.sourceInfo;
                if ((1048576 & fromBits) == 1048576) {
                    toBits |= 1048576;
                }
                pageCacheDetail.payloadInfo = this.payloadInfo;
                if ((2097152 & fromBits) == 2097152) {
                    toBits |= 2097152;
                }
                pageCacheDetail.resultInfo = this.resultInfo;
                if ((4194304 & fromBits) == 4194304) {
                    toBits |= 4194304;
                }
                pageCacheDetail.configInfo = this.configInfo;
                if ((8388608 & fromBits) == 8388608) {
                    toBits |= 8388608;
                }
                pageCacheDetail.metaInfo = this.metaInfo;
                if ((16777216 & fromBits) == 16777216) {
                    toBits |= 16777216;
                }
                pageCacheDetail.extraMeta = this.extraMeta;
                if ((33554432 & fromBits) == 33554432) {
                    toBits |= 33554432;
                }
                pageCacheDetail.tagInfo = this.tagInfo;
                if ((67108864 & fromBits) == 67108864) {
                    toBits |= 67108864;
                }
                pageCacheDetail.attrInfo = this.attrInfo;
                if ((134217728 & fromBits) == 134217728) {
                    toBits |= 134217728;
                }
                pageCacheDetail.stateInfo = this.stateInfo;
                if ((268435456 & fromBits) == 268435456) {
                    toBits |= 268435456;
                }
                pageCacheDetail.limitInfo = this.limitInfo;
                if ((536870912 & fromBits) == 536870912) {
                    toBits |= 536870912;
                }
                pageCacheDetail.rangeInfo = this.rangeInfo;
                // Bit 1073741824 is 2 to the 30th, the highest bit below the int sign bit, so all
                // 31 presence bits fit in one int with the sign bit unused.
                if ((fromBits & 1073741824) == 1073741824) {
                    toBits |= 1073741824;
                }
                pageCacheDetail.flagInfo = this.flagInfo;
                pageCacheDetail.bitField0 = toBits;
                return pageCacheDetail;
            }

            /**
             * Folds another detail into this builder field by field. Fields unset in the source
             * are left alone. A field unset here, or still at its default instance, takes the
             * source's reference. A field set on both sides is merged through that type's own
             * builder. Passing the default instance does nothing.
             */
            public final PageCacheDetailBuilder mergeFrom(PageCacheDetail pageCacheDetail) {
                if (pageCacheDetail != PageCacheDetail.getDefaultInstance()) {
                    if (pageCacheDetail.hasBasicInfo()) {
                        Record basicInfo = pageCacheDetail.getBasicInfo();
                        // Example: with bit 1 clear, merging a source that has basicInfo just
                        // stores that Record and sets bit 1. A second merge with another Record
                        // then takes the else branch, and Record.newBuilder combines the two.
                        if (((this.bitField0 & 1) != 1 || this.basicInfo == Record.getDefaultInstance())) {
                            this.basicInfo = basicInfo;
                        } else {
                            this.basicInfo = Record.newBuilder(this.basicInfo).mergeFrom(basicInfo).buildPartial();
                        }
                        this.bitField0 |= 1;
                    }
                    if (pageCacheDetail.hasExtraInfo()) {
                        Token extraInfo = pageCacheDetail.getExtraInfo();
                        if (((this.bitField0 & 2) != 2 || this.extraInfo == Token.getDefaultInstance())) {
                            this.extraInfo = extraInfo;
                        } else {
                            this.extraInfo = Token.newBuilder(this.extraInfo).mergeFrom(extraInfo).buildPartial();
                        }
                        this.bitField0 |= 2;
                    }
                    if (pageCacheDetail.hasDeviceInfo()) {
                        Checkpoint deviceInfo = pageCacheDetail.getDeviceInfo();
                        if (((this.bitField0 & 4) != 4 || this.deviceInfo == Checkpoint.getDefaultInstance())) {
                            this.deviceInfo = deviceInfo;
                        } else {
                            this.deviceInfo = Checkpoint.newBuilder(this.deviceInfo).mergeFrom(deviceInfo).buildPartial();
                        }
                        this.bitField0 |= 4;
                    }
                    if (pageCacheDetail.hasNetworkInfo()) {
                        Envelope networkInfo = pageCacheDetail.getNetworkInfo();
                        if (((this.bitField0 & 8) != 8 || this.networkInfo == Envelope.getDefaultInstance())) {
                            this.networkInfo = networkInfo;
                        } else {
                            // Each nested type has its own builder and merge method names, such as
                            // newBuilderFrom here, but every branch follows the same pattern:
                            // start from the current value, merge in the incoming one, then
                            // finish.
                            this.networkInfo = Envelope.newBuilderFrom(this.networkInfo).mergeFrom(networkInfo).buildPartial();
                        }
                        this.bitField0 |= 8;
                    }
                    if (pageCacheDetail.hasAppInfo()) {
                        OptionalFieldsMessage appInfo = pageCacheDetail.getAppInfo();
                        if (((this.bitField0 & 16) != 16 || this.appInfo == OptionalFieldsMessage.getDefaultInstance())) {
                            this.appInfo = appInfo;
                        } else {
                            this.appInfo = OptionalFieldsMessage.newBuilderFrom(this.appInfo).mergeFromMessage(appInfo).buildPartial();
                        }
                        this.bitField0 |= 16;
                    }
                    if (pageCacheDetail.hasSessionInfo()) {
                        LongValueMessage sessionInfo = pageCacheDetail.getSessionInfo();
                        if (((this.bitField0 & 32) != 32 || this.sessionInfo == LongValueMessage.getDefaultInstance())) {
                            this.sessionInfo = sessionInfo;
                        } else {
                            this.sessionInfo = LongValueMessage.newBuilderFrom(this.sessionInfo).mergeFromMessage(sessionInfo).buildPartial();
                        }
                        this.bitField0 |= 32;
                    }
                    if (pageCacheDetail.hasLocationInfo()) {
                        LongAndBytesMessage locationInfo = pageCacheDetail.getLocationInfo();
                        if (((this.bitField0 & 64) != 64 || this.locationInfo == LongAndBytesMessage.getDefaultInstance())) {
                            this.locationInfo = locationInfo;
                        } else {
                            this.locationInfo = LongAndBytesMessage.newBuilderFrom(this.locationInfo).mergeFromMessage(locationInfo).buildPartial();
                        }
                        this.bitField0 |= 64;
                    }
                    if (pageCacheDetail.hasMessageInfo()) {
                        MessageInfo messageInfo = pageCacheDetail.getMessageInfo();
                        if (((this.bitField0 & 128) != 128 || this.messageInfo == MessageInfo.getDefaultInstance())) {
                            this.messageInfo = messageInfo;
                        } else {
                            // MessageInfo, TimestampInfo, MessageIdList, SyncIdList and
                            // MessageContent2 all use absorb followed by buildUnchecked for this
                            // combine step.
                            this.messageInfo = MessageInfo.newBuilder(this.messageInfo).absorb(messageInfo).buildUnchecked();
                        }
                        this.bitField0 |= 128;
                    }
                    if (pageCacheDetail.hasConversationInfo()) {
                        TimestampInfo conversationInfo = pageCacheDetail.getConversationInfo();
                        if (((this.bitField0 & 256) != 256 || this.conversationInfo == TimestampInfo.getDefaultInstance())) {
                            this.conversationInfo = conversationInfo;
                        } else {
                            this.conversationInfo = TimestampInfo.newBuilder(this.conversationInfo).absorb(conversationInfo).buildUnchecked();
                        }
                        this.bitField0 |= 256;
                    }
                    if (pageCacheDetail.hasUserInfo()) {
                        MessageIdList userInfo = pageCacheDetail.getUserInfo();
                        if (((this.bitField0 & 512) != 512 || this.userInfo == MessageIdList.getDefaultInstance())) {
                            this.userInfo = userInfo;
                        } else {
                            this.userInfo = MessageIdList.newBuilder(this.userInfo).absorb(userInfo).buildUnchecked();
                        }
                        this.bitField0 |= 512;
                    }
                    if (pageCacheDetail.hasGroupInfo()) {
                        SyncIdList groupInfo = pageCacheDetail.getGroupInfo();
                        if (((this.bitField0 & 1024) != 1024 || this.groupInfo == SyncIdList.getDefaultInstance())) {
                            this.groupInfo = groupInfo;
                        } else {
                            this.groupInfo = SyncIdList.newBuilder(this.groupInfo).absorb(groupInfo).buildUnchecked();
                        }
                        this.bitField0 |= 1024;
                    }
                    if (pageCacheDetail.hasContactInfo()) {
                        MessageContent2 contactInfo = pageCacheDetail.getContactInfo();
                        if (((this.bitField0 & 2048) != 2048 || this.contactInfo == MessageContent2.getDefaultInstance())) {
                            this.contactInfo = contactInfo;
                        } else {
                            this.contactInfo = MessageContent2.newBuilder(this.contactInfo).absorb(contactInfo).buildUnchecked();
                        }
                        this.bitField0 |= 2048;
                    }
                    if (pageCacheDetail.hasEventInfo()) {
                        Packet eventInfo = pageCacheDetail.getEventInfo();
                        if (((this.bitField0 & 4096) != 4096 || this.eventInfo == Packet.getDefaultInstance())) {
                            this.eventInfo = eventInfo;
                        } else {
                            // Packet finishes with build rather than a partial build, as do
                            // Request2, PageSummary, TimeRecord, Wrapper, Update and Seq further
                            // down.
                            this.eventInfo = Packet.newBuilderFrom(this.eventInfo).mergeFrom(eventInfo).build();
                        }
                        this.bitField0 |= 4096;
                    }
                    if (pageCacheDetail.hasPushInfo()) {
                        EntryList pushInfo = pageCacheDetail.getPushInfo();
                        if (((this.bitField0 & 8192) != 8192 || this.pushInfo == EntryList.getDefaultInstance())) {
                            this.pushInfo = pushInfo;
                        } else {
                            this.pushInfo = EntryList.newBuilder(this.pushInfo).mergeEntryList(pushInfo).buildEntryList();
                        }
                        this.bitField0 |= 8192;
                    }
                    if (pageCacheDetail.hasStatusInfo()) {
                        Request2 statusInfo = pageCacheDetail.getStatusInfo();
                        if (((this.bitField0 & 16384) != 16384 || this.statusInfo == Request2.getDefaultInstance())) {
                            this.statusInfo = statusInfo;
                        } else {
                            this.statusInfo = Request2.newBuilderFrom(this.statusInfo).mergeFrom(statusInfo).build();
                        }
                        this.bitField0 |= 16384;
                    }
                    if (pageCacheDetail.hasTimingInfo()) {
                        LongIntIntMessage timingInfo = pageCacheDetail.getTimingInfo();
                        if (((this.bitField0 & 32768) != 32768 || this.timingInfo == LongIntIntMessage.getDefaultInstance())) {
                            this.timingInfo = timingInfo;
                        } else {
                            this.timingInfo = LongIntIntMessage.newBuilder(this.timingInfo).mergeLongIntIntMessage(timingInfo).buildLongIntIntMessage();
                        }
                        this.bitField0 |= 32768;
                    }
                    if (pageCacheDetail.hasErrorInfo()) {
                        LongList errorInfo = pageCacheDetail.getErrorInfo();
                        if (((this.bitField0 & 65536) != 65536 || this.errorInfo == LongList.getDefaultInstance())) {
                            this.errorInfo = errorInfo;
                        } else {
                            this.errorInfo = LongList.newBuilderFrom(this.errorInfo).mergeFromMessage(errorInfo).buildPartial();
                        }
                        this.bitField0 |= 65536;
                    }
                    if (pageCacheDetail.hasRetryInfo()) {
                        LongListPayload retryInfo = pageCacheDetail.getRetryInfo();
                        if (((this.bitField0 & 131072) != 131072 || this.retryInfo == LongListPayload.getDefaultInstance())) {
                            this.retryInfo = retryInfo;
                        } else {
                            this.retryInfo = LongListPayload.newBuilderFrom(this.retryInfo).mergeFromMessage(retryInfo).buildPartial();
                        }
                        this.bitField0 |= 131072;
                    }
                    if (pageCacheDetail.hasPageInfo()) {
                        PageSummary pageInfo = pageCacheDetail.getPageInfo();
                        if (((this.bitField0 & 262144) != 262144 || this.pageInfo == PageSummary.getDefaultInstance())) {
                            this.pageInfo = pageInfo;
                        } else {
                            // PageSummary's build, shown below, copies values and bits without
                            // validation, so here it acts like the partial builds used for most
                            // other fields.
                            this.pageInfo = PageSummary.toBuilder(this.pageInfo).mergeFrom(pageInfo).build();
                        }
                        this.bitField0 |= 262144;
                    }
                    if (pageCacheDetail.hasSourceInfo()) {
                        Name sourceInfo = pageCacheDetail.getSourceInfo();
                        if (((this.bitField0 & 524288) != 524288 || this.sourceInfo == Name.getDefaultInstance())) {
                            this.sourceInfo = sourceInfo;
                        } else {
                            this.sourceInfo = Name.newBuilder(this.sourceInfo).mergeFrom(sourceInfo).buildPartial();
                        }
                        this.bitField0 |= 524288;
                    }
                    if (pageCacheDetail.hasPayloadInfo()) {
                        SyncMessages.Interval payloadInfo = pageCacheDetail.getPayloadInfo();
                        if (((this.bitField0 & 1048576) != 1048576 || this.payloadInfo == SyncMessages.Interval.getDefaultInstance())) {
                            this.payloadInfo = payloadInfo;
                        } else {
                            this.payloadInfo = SyncMessages.Interval.newBuilder(this.payloadInfo).mergeFrom(payloadInfo).buildPartial();
                        }
                        this.bitField0 |= 1048576;
                    }
                    if (pageCacheDetail.hasResultInfo()) {
                        LongPairOther resultInfo = pageCacheDetail.getResultInfo();
                        if (((this.bitField0 & 2097152) != 2097152 || this.resultInfo == LongPairOther.getDefaultInstance())) {
                            this.resultInfo = resultInfo;
                        } else {
                            this.resultInfo = LongPairOther.newBuilder(this.resultInfo).mergeLongPairOther(resultInfo).buildPartial();
                        }
                        this.bitField0 |= 2097152;
                    }
                    if (pageCacheDetail.hasConfigInfo()) {
                        SyncMessages.SeqRange configInfo = pageCacheDetail.getConfigInfo();
                        if (((this.bitField0 & 4194304) != 4194304 || this.configInfo == SyncMessages.SeqRange.getDefaultInstance())) {
                            this.configInfo = configInfo;
                        } else {
                            this.configInfo = SyncMessages.SeqRange.newBuilder(this.configInfo).mergeFrom(configInfo).buildPartial();
                        }
                        this.bitField0 |= 4194304;
                    }
                    if (pageCacheDetail.hasMetaInfo()) {
                        LongPair metaInfo = pageCacheDetail.getMetaInfo();
                        if (((this.bitField0 & 8388608) != 8388608 || this.metaInfo == LongPair.getDefaultInstance())) {
                            this.metaInfo = metaInfo;
                        } else {
                            this.metaInfo = LongPair.newBuilder(this.metaInfo).mergeLongPair(metaInfo).buildPartial();
                        }
                        this.bitField0 |= 8388608;
                    }
                    if (pageCacheDetail.hasExtraMeta()) {
                        SyncMessages.RangeInfo extraMeta = pageCacheDetail.getExtraMeta();
                        if (((this.bitField0 & 16777216) != 16777216 || this.extraMeta == SyncMessages.RangeInfo.getDefaultInstance())) {
                            this.extraMeta = extraMeta;
                        } else {
                            this.extraMeta = SyncMessages.RangeInfo.newBuilder(this.extraMeta).mergeFrom(extraMeta).buildPartial();
                        }
                        this.bitField0 |= 16777216;
                    }
                    if (pageCacheDetail.hasTagInfo()) {
                        IntLongMessage tagInfo = pageCacheDetail.getTagInfo();
                        if (((this.bitField0 & 33554432) != 33554432 || this.tagInfo == IntLongMessage.getDefaultInstance())) {
                            this.tagInfo = tagInfo;
                        } else {
                            this.tagInfo = IntLongMessage.newBuilder(this.tagInfo).mergeIntLongMessage(tagInfo).buildPartial();
                        }
                        this.bitField0 |= 33554432;
                    }
                    if (pageCacheDetail.hasAttrInfo()) {
                        SyncMessages.TimeRecord attrInfo = pageCacheDetail.getAttrInfo();
                        if (((this.bitField0 & 67108864) != 67108864 || this.attrInfo == SyncMessages.TimeRecord.getDefaultInstance())) {
                            this.attrInfo = attrInfo;
                        } else {
                            this.attrInfo = SyncMessages.TimeRecord.newBuilder(this.attrInfo).mergeFrom(attrInfo).build();
                        }
                        this.bitField0 |= 67108864;
                    }
                    if (pageCacheDetail.hasStateInfo()) {
                        LongValue stateInfo = pageCacheDetail.getStateInfo();
                        if (((this.bitField0 & 134217728) != 134217728 || this.stateInfo == LongValue.getDefaultInstance())) {
                            this.stateInfo = stateInfo;
                        } else {
                            this.stateInfo = LongValue.newBuilder(this.stateInfo).mergeLongValue(stateInfo).buildLongValue();
                        }
                        this.bitField0 |= 134217728;
                    }
                    if (pageCacheDetail.hasLimitInfo()) {
                        Wrapper limitInfo = pageCacheDetail.getLimitInfo();
                        if (((this.bitField0 & 268435456) != 268435456 || this.limitInfo == Wrapper.getDefaultInstance())) {
                            this.limitInfo = limitInfo;
                        } else {
                            this.limitInfo = Wrapper.newBuilder(this.limitInfo).mergeFrom(limitInfo).build();
                        }
                        this.bitField0 |= 268435456;
                    }
                    if (pageCacheDetail.hasRangeInfo()) {
                        Update rangeInfo = pageCacheDetail.getRangeInfo();
                        if (((this.bitField0 & 536870912) != 536870912 || this.rangeInfo == Update.getDefaultInstance())) {
                            this.rangeInfo = rangeInfo;
                        } else {
                            this.rangeInfo = Update.newBuilder(this.rangeInfo).mergeFrom(rangeInfo).build();
                        }
                        this.bitField0 |= 536870912;
                    }
                    if (pageCacheDetail.hasFlagInfo()) {
                        Seq flagInfo = pageCacheDetail.getFlagInfo();
                        if (((this.bitField0 & 1073741824) != 1073741824 || this.flagInfo == Seq.getDefaultInstance())) {
                            this.flagInfo = flagInfo;
                        } else {
                            this.flagInfo = Seq.newBuilder(this.flagInfo).mergeFrom(flagInfo).build();
                        }
                        // Bit 1073741824 is the last of the 31; nothing in this builder uses the
                        // int's sign bit.
                        this.bitField0 |= 1073741824;
                    }
                }
                return this;
            }

            /**
             * Reads sub-messages into their slots until value 0, or until input.b returns false.
             * Every case preloads the current value when its bit is set, so a field repeated in
             * the input merges with its earlier occurrence.
             */
            private PageCacheDetailBuilder parseFields(a.a.b.a.e input, h extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        // Value 10 is field 1 × 8 + 2: basicInfo, bit 1. Every case value below is
                        // its field number × 8 + 2, and the field number matches the one used in
                        // c() and a(d).
                        case 10:
                            RecordBuilder newBuilder = Record.newBuilder();
                            if ((this.bitField0 & 1) == 1) {
                                newBuilder.mergeFrom(this.basicInfo);
                            }
                            input.a(newBuilder, extensionRegistry);
                            setBasicInfo(newBuilder.buildPartial());
                            continue;
                        // Value 18 is field 2, extraInfo, bit 2. The nested result is stored
                        // through setExtraInfo, which also sets the bit.
                        case 18:
                            TokenBuilder newBuilder2 = Token.newBuilder();
                            if ((this.bitField0 & 2) == 2) {
                                newBuilder2.mergeFrom(this.extraInfo);
                            }
                            input.a(newBuilder2, extensionRegistry);
                            setExtraInfo(newBuilder2.buildPartial());
                            continue;
                        case 26:
                            CheckpointBuilder newBuilder3 = Checkpoint.newBuilder();
                            if ((this.bitField0 & 4) == 4) {
                                newBuilder3.mergeFrom(this.deviceInfo);
                            }
                            input.a(newBuilder3, extensionRegistry);
                            setDeviceInfo(newBuilder3.buildPartial());
                            continue;
                        // Value 34 is field 4, networkInfo, bit 8. The builder comes from
                        // Envelope.newBuilder, while mergeFrom uses newBuilderFrom for the same
                        // type.
                        case 34:
                            EnvelopeBuilder newBuilder4 = Envelope.newBuilder();
                            if ((this.bitField0 & 8) == 8) {
                                newBuilder4.mergeFrom(this.networkInfo);
                            }
                            input.a(newBuilder4, extensionRegistry);
                            setNetworkInfo(newBuilder4.buildPartial());
                            continue;
                        case 42:
                            OptionalFieldsBuilder newBuilder5 = OptionalFieldsMessage.newBuilder();
                            if ((this.bitField0 & 16) == 16) {
                                newBuilder5.mergeFromMessage(this.appInfo);
                            }
                            input.a(newBuilder5, extensionRegistry);
                            setAppInfo(newBuilder5.buildPartial());
                            continue;
                        case 50:
                            LongValueBuilder newBuilder6 = LongValueMessage.newBuilder();
                            if ((this.bitField0 & 32) == 32) {
                                newBuilder6.mergeFromMessage(this.sessionInfo);
                            }
                            input.a(newBuilder6, extensionRegistry);
                            setSessionInfo(newBuilder6.buildPartial());
                            continue;
                        case 58:
                            LongAndBytesBuilder newBuilder7 = LongAndBytesMessage.newBuilder();
                            if ((this.bitField0 & 64) == 64) {
                                newBuilder7.mergeFromMessage(this.locationInfo);
                            }
                            input.a(newBuilder7, extensionRegistry);
                            setLocationInfo(newBuilder7.buildPartial());
                            continue;
                        // Value 66 is field 8, messageInfo, bit 128. Here and in the next four
                        // cases the preload uses absorb and the result comes from buildUnchecked.
                        case 66:
                            MessageInfoBuilder newBuilder8 = MessageInfo.newBuilder();
                            if ((this.bitField0 & 128) == 128) {
                                newBuilder8.absorb(this.messageInfo);
                            }
                            input.a(newBuilder8, extensionRegistry);
                            setMessageInfo(newBuilder8.buildUnchecked());
                            continue;
                        case 74:
                            TimestampInfoBuilder newBuilder9 = TimestampInfo.newBuilder();
                            if ((this.bitField0 & 256) == 256) {
                                newBuilder9.absorb(this.conversationInfo);
                            }
                            input.a(newBuilder9, extensionRegistry);
                            setConversationInfo(newBuilder9.buildUnchecked());
                            continue;
                        case 82:
                            MessageIdListBuilder newBuilder10 = MessageIdList.newBuilder();
                            if ((this.bitField0 & 512) == 512) {
                                newBuilder10.absorb(this.userInfo);
                            }
                            input.a(newBuilder10, extensionRegistry);
                            setUserInfo(newBuilder10.buildUnchecked());
                            continue;
                        case 90:
                            SyncIdListBuilder newBuilder11 = SyncIdList.newBuilder();
                            if ((this.bitField0 & 1024) == 1024) {
                                newBuilder11.absorb(this.groupInfo);
                            }
                            input.a(newBuilder11, extensionRegistry);
                            setGroupInfo(newBuilder11.buildUnchecked());
                            continue;
                        case 98:
                            MessageContentBuilder newBuilder12 = MessageContent2.newBuilder();
                            if ((this.bitField0 & 2048) == 2048) {
                                newBuilder12.absorb(this.contactInfo);
                            }
                            input.a(newBuilder12, extensionRegistry);
                            setContactInfo(newBuilder12.buildUnchecked());
                            continue;
                        // Value 106 is field 13, eventInfo, bit 4096. It is finished with build
                        // rather than a partial build.
                        case 106:
                            PacketBuilder newBuilder13 = Packet.newBuilder();
                            if ((this.bitField0 & 4096) == 4096) {
                                newBuilder13.mergeFrom(this.eventInfo);
                            }
                            input.a(newBuilder13, extensionRegistry);
                            setEventInfo(newBuilder13.build());
                            continue;
                        case 114:
                            EntryListBuilder newBuilder14 = EntryList.newBuilder();
                            if ((this.bitField0 & 8192) == 8192) {
                                newBuilder14.mergeEntryList(this.pushInfo);
                            }
                            input.a(newBuilder14, extensionRegistry);
                            setPushInfo(newBuilder14.buildEntryList());
                            continue;
                        case 122:
                            RequestBuilder newBuilder15 = Request2.newBuilder();
                            if ((this.bitField0 & 16384) == 16384) {
                                newBuilder15.mergeFrom(this.statusInfo);
                            }
                            input.a(newBuilder15, extensionRegistry);
                            setStatusInfo(newBuilder15.build());
                            continue;
                        // Value 130 is field 16 × 8 + 2, timingInfo, bit 32768. No case matches
                        // 138, the value field 17 would have, so such input goes to input.b.
                        case 130:
                            LongIntIntMessageBuilder newBuilder16 = LongIntIntMessage.newBuilder();
                            if ((this.bitField0 & 32768) == 32768) {
                                newBuilder16.mergeLongIntIntMessage(this.timingInfo);
                            }
                            input.a(newBuilder16, extensionRegistry);
                            setTimingInfo(newBuilder16.buildLongIntIntMessage());
                            continue;
                        // Value 146 is field 18, errorInfo, bit 65536. The bits stay consecutive
                        // even where field numbers skip.
                        case 146:
                            LongListBuilder newBuilder17 = LongList.newBuilder();
                            if ((this.bitField0 & 65536) == 65536) {
                                newBuilder17.mergeFromMessage(this.errorInfo);
                            }
                            input.a(newBuilder17, extensionRegistry);
                            setErrorInfo(newBuilder17.buildPartial());
                            continue;
                        case 154:
                            LongListPayloadBuilder newBuilder18 = LongListPayload.newBuilder();
                            if ((this.bitField0 & 131072) == 131072) {
                                newBuilder18.mergeFromMessage(this.retryInfo);
                            }
                            input.a(newBuilder18, extensionRegistry);
                            setRetryInfo(newBuilder18.buildPartial());
                            continue;
                        // Value 162 is field 20, pageInfo, bit 262144. Repeated occurrences merge
                        // through PageSummaryBuilder.mergeFrom, where later scalar values
                        // overwrite earlier ones.
                        case 162:
                            PageSummary.PageSummaryBuilder newBuilder19 = PageSummary.newBuilder();
                            if ((this.bitField0 & 262144) == 262144) {
                                newBuilder19.mergeFrom(this.pageInfo);
                            }
                            input.a(newBuilder19, extensionRegistry);
                            setPageInfo(newBuilder19.build());
                            continue;
                        // Value 186 is field 23 × 8 + 2, sourceInfo, bit 524288.
                        case 186:
                            NameBuilder newBuilder20 = Name.newBuilder();
                            if ((this.bitField0 & 524288) == 524288) {
                                newBuilder20.mergeFrom(this.sourceInfo);
                            }
                            input.a(newBuilder20, extensionRegistry);
                            setSourceInfo(newBuilder20.buildPartial());
                            continue;
                        // Value 250 is field 31, payloadInfo, bit 1048576. Fields 32 to 41 follow
                        // at steps of 8, from 258 up to 330.
                        case 250:
                            SyncMessages.IntervalBuilder newBuilder21 = SyncMessages.Interval.newBuilder();
                            if ((this.bitField0 & 1048576) == 1048576) {
                                newBuilder21.mergeFrom(this.payloadInfo);
                            }
                            input.a(newBuilder21, extensionRegistry);
                            setPayloadInfo(newBuilder21.buildPartial());
                            continue;
                        case 258:
                            LongPairOtherBuilder newBuilder22 = LongPairOther.newBuilder();
                            if ((this.bitField0 & 2097152) == 2097152) {
                                newBuilder22.mergeLongPairOther(this.resultInfo);
                            }
                            input.a(newBuilder22, extensionRegistry);
                            setResultInfo(newBuilder22.buildPartial());
                            continue;
                        case 266:
                            SyncMessages.SeqRangeBuilder newBuilder23 = SyncMessages.SeqRange.newBuilder();
                            if ((this.bitField0 & 4194304) == 4194304) {
                                newBuilder23.mergeFrom(this.configInfo);
                            }
                            input.a(newBuilder23, extensionRegistry);
                            setConfigInfo(newBuilder23.buildPartial());
                            continue;
                        case 274:
                            LongPairBuilder newBuilder24 = LongPair.newBuilder();
                            if ((this.bitField0 & 8388608) == 8388608) {
                                newBuilder24.mergeLongPair(this.metaInfo);
                            }
                            input.a(newBuilder24, extensionRegistry);
                            setMetaInfo(newBuilder24.buildPartial());
                            continue;
                        case 282:
                            SyncMessages.RangeInfoBuilder newBuilder25 = SyncMessages.RangeInfo.newBuilder();
                            if ((this.bitField0 & 16777216) == 16777216) {
                                newBuilder25.mergeFrom(this.extraMeta);
                            }
                            input.a(newBuilder25, extensionRegistry);
                            setExtraMeta(newBuilder25.buildPartial());
                            continue;
                        case 290:
                            IntLongMessageBuilder newBuilder26 = IntLongMessage.newBuilder();
                            if ((this.bitField0 & 33554432) == 33554432) {
                                newBuilder26.mergeIntLongMessage(this.tagInfo);
                            }
                            input.a(newBuilder26, extensionRegistry);
                            setTagInfo(newBuilder26.buildPartial());
                            continue;
                        // Value 298 is field 37, attrInfo. This builder has no setter for fields
                        // 37 to 41, so the value and bit 67108864 are assigned directly. The
                        // effect matches a setter apart from the null check.
                        case 298:
                            SyncMessages.TimeRecordBuilder newBuilder27 = SyncMessages.TimeRecord.newBuilder();
                            if ((this.bitField0 & 67108864) == 67108864) {
                                newBuilder27.mergeFrom(this.attrInfo);
                            }
                            input.a(newBuilder27, extensionRegistry);
                            this.attrInfo = newBuilder27.build();
                            this.bitField0 |= 67108864;
                            continue;
                        case 306:
                            LongValueBuilder2 newBuilder28 = LongValue.newBuilder();
                            if ((this.bitField0 & 134217728) == 134217728) {
                                newBuilder28.mergeLongValue(this.stateInfo);
                            }
                            input.a(newBuilder28, extensionRegistry);
                            this.stateInfo = newBuilder28.buildLongValue();
                            this.bitField0 |= 134217728;
                            continue;
                        case 314:
                            WrapperBuilder newBuilder29 = Wrapper.newBuilder();
                            if ((this.bitField0 & 268435456) == 268435456) {
                                newBuilder29.mergeFrom(this.limitInfo);
                            }
                            input.a(newBuilder29, extensionRegistry);
                            this.limitInfo = newBuilder29.build();
                            this.bitField0 |= 268435456;
                            continue;
                        case 322:
                            UpdateBuilder newBuilder30 = Update.newBuilder();
                            if ((this.bitField0 & 536870912) == 536870912) {
                                newBuilder30.mergeFrom(this.rangeInfo);
                            }
                            input.a(newBuilder30, extensionRegistry);
                            this.rangeInfo = newBuilder30.build();
                            this.bitField0 |= 536870912;
                            continue;
                        // Value 330 is field 41, flagInfo, the last slot, with bit 1073741824.
                        case 330:
                            SeqBuilder newBuilder31 = Seq.newBuilder();
                            if ((this.bitField0 & 1073741824) == 1073741824) {
                                newBuilder31.mergeFrom(this.flagInfo);
                            }
                            input.a(newBuilder31, extensionRegistry);
                            this.flagInfo = newBuilder31.build();
                            this.bitField0 |= 1073741824;
                            continue;
                        // Unmatched values, including those of field numbers with no case here, go
                        // to input.b. A false result ends the loop just as value 0 does.
                        default:
                            if (!input.b(tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            /**
             * Wraps buildPartial with the isValid check and throws a new i when it fails. Since
             * isValid in this class returns true, the result equals buildPartial's.
             */
            public final PageCacheDetail build() {
                PageCacheDetail buildPartial = buildPartial();
                if (buildPartial.isValid()) {
                    return buildPartial;
                }
                throw new i();
            }

            /**
             * Each setter throws NullPointerException on null, stores the reference and sets the
             * field's bit. Setting the default instance still marks the field present, so a(d)
             * then writes it.
             */
            public final PageCacheDetailBuilder setBasicInfo(Record record) {
                if (record == null) {
                    throw new NullPointerException();
                }
                this.basicInfo = record;
                this.bitField0 |= 1;
                return this;
            }

            public final PageCacheDetailBuilder setExtraInfo(Token token) {
                if (token == null) {
                    throw new NullPointerException();
                }
                this.extraInfo = token;
                this.bitField0 |= 2;
                return this;
            }

            /**
             * Bit 4 here pairs with field 3 in c() and a(d), and with value 26 in parseFields.
             */
            public final PageCacheDetailBuilder setDeviceInfo(Checkpoint checkpoint) {
                if (checkpoint == null) {
                    throw new NullPointerException();
                }
                this.deviceInfo = checkpoint;
                this.bitField0 |= 4;
                return this;
            }

            /**
             * Bit 8 pairs with field 4 and value 34.
             */
            public final PageCacheDetailBuilder setNetworkInfo(Envelope envelope) {
                if (envelope == null) {
                    throw new NullPointerException();
                }
                this.networkInfo = envelope;
                this.bitField0 |= 8;
                return this;
            }

            public final PageCacheDetailBuilder setAppInfo(OptionalFieldsMessage optionalFieldsMessage) {
                if (optionalFieldsMessage == null) {
                    throw new NullPointerException();
                }
                this.appInfo = optionalFieldsMessage;
                this.bitField0 |= 16;
                return this;
            }

            public final PageCacheDetailBuilder setSessionInfo(LongValueMessage longValueMessage) {
                if (longValueMessage == null) {
                    throw new NullPointerException();
                }
                this.sessionInfo = longValueMessage;
                this.bitField0 |= 32;
                return this;
            }

            public final PageCacheDetailBuilder setLocationInfo(LongAndBytesMessage longAndBytesMessage) {
                if (longAndBytesMessage == null) {
                    throw new NullPointerException();
                }
                this.locationInfo = longAndBytesMessage;
                this.bitField0 |= 64;
                return this;
            }

            /**
             * Bit 128 pairs with field 8 and value 66.
             */
            public final PageCacheDetailBuilder setMessageInfo(MessageInfo messageInfo) {
                if (messageInfo == null) {
                    throw new NullPointerException();
                }
                this.messageInfo = messageInfo;
                this.bitField0 |= 128;
                return this;
            }

            public final PageCacheDetailBuilder setConversationInfo(TimestampInfo timestampInfo) {
                if (timestampInfo == null) {
                    throw new NullPointerException();
                }
                this.conversationInfo = timestampInfo;
                this.bitField0 |= 256;
                return this;
            }

            public final PageCacheDetailBuilder setUserInfo(MessageIdList messageIdList) {
                if (messageIdList == null) {
                    throw new NullPointerException();
                }
                this.userInfo = messageIdList;
                this.bitField0 |= 512;
                return this;
            }

            public final PageCacheDetailBuilder setGroupInfo(SyncIdList syncIdList) {
                if (syncIdList == null) {
                    throw new NullPointerException();
                }
                this.groupInfo = syncIdList;
                this.bitField0 |= 1024;
                return this;
            }

            public final PageCacheDetailBuilder setContactInfo(MessageContent2 messageContent2) {
                if (messageContent2 == null) {
                    throw new NullPointerException();
                }
                this.contactInfo = messageContent2;
                this.bitField0 |= 2048;
                return this;
            }

            public final PageCacheDetailBuilder setEventInfo(Packet packet) {
                if (packet == null) {
                    throw new NullPointerException();
                }
                this.eventInfo = packet;
                this.bitField0 |= 4096;
                return this;
            }

            public final PageCacheDetailBuilder setPushInfo(EntryList entryList) {
                if (entryList == null) {
                    throw new NullPointerException();
                }
                this.pushInfo = entryList;
                this.bitField0 |= 8192;
                return this;
            }

            public final PageCacheDetailBuilder setStatusInfo(Request2 request2) {
                if (request2 == null) {
                    throw new NullPointerException();
                }
                this.statusInfo = request2;
                this.bitField0 |= 16384;
                return this;
            }

            /**
             * Bit 32768 pairs with field 16 and value 130, the last field before the gap at 17.
             */
            public final PageCacheDetailBuilder setTimingInfo(LongIntIntMessage longIntIntMessage) {
                if (longIntIntMessage == null) {
                    throw new NullPointerException();
                }
                this.timingInfo = longIntIntMessage;
                this.bitField0 |= 32768;
                return this;
            }

            public final PageCacheDetailBuilder setErrorInfo(LongList longList) {
                if (longList == null) {
                    throw new NullPointerException();
                }
                this.errorInfo = longList;
                this.bitField0 |= 65536;
                return this;
            }

            public final PageCacheDetailBuilder setRetryInfo(LongListPayload longListPayload) {
                if (longListPayload == null) {
                    throw new NullPointerException();
                }
                this.retryInfo = longListPayload;
                this.bitField0 |= 131072;
                return this;
            }

            public final PageCacheDetailBuilder setPageInfo(PageSummary pageSummary) {
                if (pageSummary == null) {
                    throw new NullPointerException();
                }
                this.pageInfo = pageSummary;
                this.bitField0 |= 262144;
                return this;
            }

            /**
             * Bit 524288 pairs with field 23 and value 186.
             */
            public final PageCacheDetailBuilder setSourceInfo(Name name) {
                if (name == null) {
                    throw new NullPointerException();
                }
                this.sourceInfo = name;
                this.bitField0 |= 524288;
                return this;
            }

            /**
             * Bit 1048576 pairs with field 31 and value 250, the first of the block that runs to
             * field 41.
             */
            public final PageCacheDetailBuilder setPayloadInfo(SyncMessages.Interval interval) {
                if (interval == null) {
                    throw new NullPointerException();
                }
                this.payloadInfo = interval;
                this.bitField0 |= 1048576;
                return this;
            }

            public final PageCacheDetailBuilder setResultInfo(LongPairOther longPairOther) {
                if (longPairOther == null) {
                    throw new NullPointerException();
                }
                this.resultInfo = longPairOther;
                this.bitField0 |= 2097152;
                return this;
            }

            public final PageCacheDetailBuilder setConfigInfo(SyncMessages.SeqRange seqRange) {
                if (seqRange == null) {
                    throw new NullPointerException();
                }
                this.configInfo = seqRange;
                this.bitField0 |= 4194304;
                return this;
            }

            public final PageCacheDetailBuilder setMetaInfo(LongPair longPair) {
                if (longPair == null) {
                    throw new NullPointerException();
                }
                this.metaInfo = longPair;
                this.bitField0 |= 8388608;
                return this;
            }

            public final PageCacheDetailBuilder setExtraMeta(SyncMessages.RangeInfo rangeInfo) {
                if (rangeInfo == null) {
                    throw new NullPointerException();
                }
                this.extraMeta = rangeInfo;
                this.bitField0 |= 16777216;
                return this;
            }

            /**
             * The last setter in this builder. Its bit 33554432 pairs with field 36 and value 290;
             * fields 37 to 41 are set only through parseFields and mergeFrom.
             */
            public final PageCacheDetailBuilder setTagInfo(IntLongMessage intLongMessage) {
                if (intLongMessage == null) {
                    throw new NullPointerException();
                }
                this.tagInfo = intLongMessage;
                this.bitField0 |= 33554432;
                return this;
            }

            /**
             * Both parse entry points run parseFields, which passes the registry on to every
             * nested read.
             */
            @Override
            public final a.a.b.a.b a(a.a.b.a.e input, h extensionRegistry) throws IOException {
                return parseFields(input, extensionRegistry);
            }

            @Override
            public final l b(a.a.b.a.e input, h extensionRegistry) throws IOException {
                return parseFields(input, extensionRegistry);
            }

            /**
             * All three copy entry points return a fresh builder from cloneBuilder, typed to what
             * each override declares.
             */
            @Override
            public final j c() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final a.a.b.a.b d() {
                return cloneBuilder();
            }
        }

        /**
         * Its 31 slots are filled with each type's default instance in the static block. Its
         * bitField0 stays 0, so it reports every field absent, and mergeFrom skips it by identity.
         */
        private static final PageCacheDetail DEFAULT_INSTANCE = new PageCacheDetail((byte) 0);
        /**
         * Presence mask in which bit k stands for the k-th slot in field-number order, from
         * basicInfo (bit 1, field 1) to flagInfo (bit 1073741824, field 41).
         */
        int bitField0;
        /**
         * Declaration order does not follow field numbers. Presence and write order come only from
         * the bit tests in c() and a(d).
         */
        LongAndBytesMessage locationInfo;
        LongValueMessage sessionInfo;
        MessageIdList userInfo;
        SyncIdList groupInfo;
        MessageContent2 contactInfo;
        MessageInfo messageInfo;
        TimestampInfo conversationInfo;
        Envelope networkInfo;
        OptionalFieldsMessage appInfo;
        Packet eventInfo;
        EntryList pushInfo;
        Request2 statusInfo;
        Seq flagInfo;
        LongList errorInfo;
        LongListPayload retryInfo;
        Update rangeInfo;
        Wrapper limitInfo;
        SyncMessages.SeqRange configInfo;
        LongPair metaInfo;
        SyncMessages.RangeInfo extraMeta;
        IntLongMessage tagInfo;
        SyncMessages.TimeRecord attrInfo;
        LongPairOther resultInfo;
        LongIntIntMessage timingInfo;
        PageSummary pageInfo;
        LongValue stateInfo;
        Name sourceInfo;
        Record basicInfo;
        Token extraInfo;
        Checkpoint deviceInfo;
        SyncMessages.Interval payloadInfo;
        /**
         * Cached isValid result: -1 until isValid is first called, then 1.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached c() result; -1 until c() first runs.
         */
        private int memoizedSize = -1;

        static {
            DEFAULT_INSTANCE.basicInfo = Record.getDefaultInstance();
            DEFAULT_INSTANCE.extraInfo = Token.getDefaultInstance();
            DEFAULT_INSTANCE.deviceInfo = Checkpoint.getDefaultInstance();
            DEFAULT_INSTANCE.networkInfo = Envelope.getDefaultInstance();
            DEFAULT_INSTANCE.appInfo = OptionalFieldsMessage.getDefaultInstance();
            DEFAULT_INSTANCE.sessionInfo = LongValueMessage.getDefaultInstance();
            DEFAULT_INSTANCE.locationInfo = LongAndBytesMessage.getDefaultInstance();
            DEFAULT_INSTANCE.messageInfo = MessageInfo.getDefaultInstance();
            DEFAULT_INSTANCE.conversationInfo = TimestampInfo.getDefaultInstance();
            DEFAULT_INSTANCE.userInfo = MessageIdList.getDefaultInstance();
            DEFAULT_INSTANCE.groupInfo = SyncIdList.getDefaultInstance();
            DEFAULT_INSTANCE.contactInfo = MessageContent2.getDefaultInstance();
            DEFAULT_INSTANCE.eventInfo = Packet.getDefaultInstance();
            DEFAULT_INSTANCE.pushInfo = EntryList.getDefaultInstance();
            DEFAULT_INSTANCE.statusInfo = Request2.getDefaultInstance();
            DEFAULT_INSTANCE.timingInfo = LongIntIntMessage.getDefaultInstance();
            DEFAULT_INSTANCE.errorInfo = LongList.getDefaultInstance();
            DEFAULT_INSTANCE.retryInfo = LongListPayload.getDefaultInstance();
            DEFAULT_INSTANCE.pageInfo = PageSummary.getDefaultInstance();
            DEFAULT_INSTANCE.sourceInfo = Name.getDefaultInstance();
            DEFAULT_INSTANCE.payloadInfo = SyncMessages.Interval.getDefaultInstance();
            DEFAULT_INSTANCE.resultInfo = LongPairOther.getDefaultInstance();
            DEFAULT_INSTANCE.configInfo = SyncMessages.SeqRange.getDefaultInstance();
            DEFAULT_INSTANCE.metaInfo = LongPair.getDefaultInstance();
            DEFAULT_INSTANCE.extraMeta = SyncMessages.RangeInfo.getDefaultInstance();
            DEFAULT_INSTANCE.tagInfo = IntLongMessage.getDefaultInstance();
            DEFAULT_INSTANCE.attrInfo = SyncMessages.TimeRecord.getDefaultInstance();
            DEFAULT_INSTANCE.stateInfo = LongValue.getDefaultInstance();
            DEFAULT_INSTANCE.limitInfo = Wrapper.getDefaultInstance();
            DEFAULT_INSTANCE.rangeInfo = Update.getDefaultInstance();
            DEFAULT_INSTANCE.flagInfo = Seq.getDefaultInstance();
        }

        private PageCacheDetail() {
            super((byte) 0);
        }

        private PageCacheDetail(byte marker) {}

        PageCacheDetail(char marker) {
            this();
        }

        /**
         * The same instance every time, so callers may compare against it with == as the merge
         * code does.
         */
        public static PageCacheDetail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PageCacheDetailBuilder newBuilder() {
            return new PageCacheDetailBuilder();
        }

        /**
         * Starts a builder that already holds every present field of the given detail, using
         * mergeFrom's rules.
         */
        public static PageCacheDetailBuilder toBuilder(PageCacheDetail pageCacheDetail) {
            return new PageCacheDetailBuilder().mergeFrom(pageCacheDetail);
        }

        /**
         * Adds the encoded size of each present sub-message under its field number and caches the
         * total. Example: with only bits 1 and 4096 set, the size is d.b(1, basicInfo) + d.b(13,
         * eventInfo). With no bits set it is 0.
         */
        @Override
        public final int c() {
            int size = this.memoizedSize;
            if (size == -1) {
                size = 0;
                if ((this.bitField0 & 1) == 1) {
                    size = 0 + a.a.b.a.d.b(1, this.basicInfo);
                }
                if ((this.bitField0 & 2) == 2) {
                    size += a.a.b.a.d.b(2, this.extraInfo);
                }
                if ((this.bitField0 & 4) == 4) {
                    size += a.a.b.a.d.b(3, this.deviceInfo);
                }
                if ((this.bitField0 & 8) == 8) {
                    size += a.a.b.a.d.b(4, this.networkInfo);
                }
                if ((this.bitField0 & 16) == 16) {
                    size += a.a.b.a.d.b(5, this.appInfo);
                }
                if ((this.bitField0 & 32) == 32) {
                    size += a.a.b.a.d.b(6, this.sessionInfo);
                }
                if ((this.bitField0 & 64) == 64) {
                    size += a.a.b.a.d.b(7, this.locationInfo);
                }
                if ((this.bitField0 & 128) == 128) {
                    size += a.a.b.a.d.b(8, this.messageInfo);
                }
                if ((this.bitField0 & 256) == 256) {
                    size += a.a.b.a.d.b(9, this.conversationInfo);
                }
                if ((this.bitField0 & 512) == 512) {
                    size += a.a.b.a.d.b(10, this.userInfo);
                }
                if ((this.bitField0 & 1024) == 1024) {
                    size += a.a.b.a.d.b(11, this.groupInfo);
                }
                if ((this.bitField0 & 2048) == 2048) {
                    size += a.a.b.a.d.b(12, this.contactInfo);
                }
                if ((this.bitField0 & 4096) == 4096) {
                    size += a.a.b.a.d.b(13, this.eventInfo);
                }
                if ((this.bitField0 & 8192) == 8192) {
                    size += a.a.b.a.d.b(14, this.pushInfo);
                }
                if ((this.bitField0 & 16384) == 16384) {
                    size += a.a.b.a.d.b(15, this.statusInfo);
                }
                if ((this.bitField0 & 32768) == 32768) {
                    size += a.a.b.a.d.b(16, this.timingInfo);
                }
                // Bit 65536 is sized under field 18, not 17; from here on, bit position and field
                // number no longer line up one for one.
                if ((this.bitField0 & 65536) == 65536) {
                    size += a.a.b.a.d.b(18, this.errorInfo);
                }
                if ((this.bitField0 & 131072) == 131072) {
                    size += a.a.b.a.d.b(19, this.retryInfo);
                }
                if ((this.bitField0 & 262144) == 262144) {
                    size += a.a.b.a.d.b(20, this.pageInfo);
                }
                if ((this.bitField0 & 524288) == 524288) {
                    // Bit 524288 is sized under field 23, the only slot between field 20 and field
                    // 31.
                    size += a.a.b.a.d.b(23, this.sourceInfo);
                }
                // Bit 1048576 maps to field 31, the start of the block 31 to 41.
                if ((this.bitField0 & 1048576) == 1048576) {
                    size += a.a.b.a.d.b(31, this.payloadInfo);
                }
                if ((this.bitField0 & 2097152) == 2097152) {
                    size += a.a.b.a.d.b(32, this.resultInfo);
                }
                if ((this.bitField0 & 4194304) == 4194304) {
                    size += a.a.b.a.d.b(33, this.configInfo);
                }
                if ((this.bitField0 & 8388608) == 8388608) {
                    size += a.a.b.a.d.b(34, this.metaInfo);
                }
                if ((this.bitField0 & 16777216) == 16777216) {
                    size += a.a.b.a.d.b(35, this.extraMeta);
                }
                if ((this.bitField0 & 33554432) == 33554432) {
                    size += a.a.b.a.d.b(36, this.tagInfo);
                }
                if ((this.bitField0 & 67108864) == 67108864) {
                    size += a.a.b.a.d.b(37, this.attrInfo);
                }
                if ((this.bitField0 & 134217728) == 134217728) {
                    size += a.a.b.a.d.b(38, this.stateInfo);
                }
                if ((this.bitField0 & 268435456) == 268435456) {
                    size += a.a.b.a.d.b(39, this.limitInfo);
                }
                if ((this.bitField0 & 536870912) == 536870912) {
                    size += a.a.b.a.d.b(40, this.rangeInfo);
                }
                if ((this.bitField0 & 1073741824) == 1073741824) {
                    size += a.a.b.a.d.b(41, this.flagInfo);
                }
                this.memoizedSize = size;
            }
            return size;
        }

        /**
         * Each has method tests one bit. The paired getter returns the stored reference whether or
         * not the bit is set, so an absent field returns its type's default instance.
         */
        public final boolean hasBasicInfo() {
            return (this.bitField0 & 1) == 1;
        }

        public final Record getBasicInfo() {
            return this.basicInfo;
        }

        public final boolean hasExtraInfo() {
            return (this.bitField0 & 2) == 2;
        }

        public final Token getExtraInfo() {
            return this.extraInfo;
        }

        public final boolean hasDeviceInfo() {
            return (this.bitField0 & 4) == 4;
        }

        public final Checkpoint getDeviceInfo() {
            return this.deviceInfo;
        }

        public final boolean hasNetworkInfo() {
            return (this.bitField0 & 8) == 8;
        }

        public final Envelope getNetworkInfo() {
            return this.networkInfo;
        }

        public final boolean hasAppInfo() {
            return (this.bitField0 & 16) == 16;
        }

        public final OptionalFieldsMessage getAppInfo() {
            return this.appInfo;
        }

        public final boolean hasSessionInfo() {
            return (this.bitField0 & 32) == 32;
        }

        public final LongValueMessage getSessionInfo() {
            return this.sessionInfo;
        }

        public final boolean hasLocationInfo() {
            return (this.bitField0 & 64) == 64;
        }

        public final LongAndBytesMessage getLocationInfo() {
            return this.locationInfo;
        }

        public final boolean hasMessageInfo() {
            return (this.bitField0 & 128) == 128;
        }

        public final MessageInfo getMessageInfo() {
            return this.messageInfo;
        }

        public final boolean hasConversationInfo() {
            return (this.bitField0 & 256) == 256;
        }

        public final TimestampInfo getConversationInfo() {
            return this.conversationInfo;
        }

        public final boolean hasUserInfo() {
            return (this.bitField0 & 512) == 512;
        }

        public final MessageIdList getUserInfo() {
            return this.userInfo;
        }

        public final boolean hasGroupInfo() {
            return (this.bitField0 & 1024) == 1024;
        }

        public final SyncIdList getGroupInfo() {
            return this.groupInfo;
        }

        public final boolean hasContactInfo() {
            return (this.bitField0 & 2048) == 2048;
        }

        public final MessageContent2 getContactInfo() {
            return this.contactInfo;
        }

        public final boolean hasEventInfo() {
            return (this.bitField0 & 4096) == 4096;
        }

        public final Packet getEventInfo() {
            return this.eventInfo;
        }

        public final boolean hasPushInfo() {
            return (this.bitField0 & 8192) == 8192;
        }

        public final EntryList getPushInfo() {
            return this.pushInfo;
        }

        public final boolean hasStatusInfo() {
            return (this.bitField0 & 16384) == 16384;
        }

        public final Request2 getStatusInfo() {
            return this.statusInfo;
        }

        public final boolean hasTimingInfo() {
            return (this.bitField0 & 32768) == 32768;
        }

        public final LongIntIntMessage getTimingInfo() {
            return this.timingInfo;
        }

        public final boolean hasErrorInfo() {
            return (this.bitField0 & 65536) == 65536;
        }

        public final LongList getErrorInfo() {
            return this.errorInfo;
        }

        public final boolean hasRetryInfo() {
            return (this.bitField0 & 131072) == 131072;
        }

        public final LongListPayload getRetryInfo() {
            return this.retryInfo;
        }

        public final boolean hasPageInfo() {
            return (this.bitField0 & 262144) == 262144;
        }

        public final PageSummary getPageInfo() {
            return this.pageInfo;
        }

        public final boolean hasSourceInfo() {
            return (this.bitField0 & 524288) == 524288;
        }

        public final Name getSourceInfo() {
            return this.sourceInfo;
        }

        public final boolean hasPayloadInfo() {
            return (this.bitField0 & 1048576) == 1048576;
        }

        public final SyncMessages.Interval getPayloadInfo() {
            return this.payloadInfo;
        }

        public final boolean hasResultInfo() {
            return (this.bitField0 & 2097152) == 2097152;
        }

        public final LongPairOther getResultInfo() {
            return this.resultInfo;
        }

        public final boolean hasConfigInfo() {
            return (this.bitField0 & 4194304) == 4194304;
        }

        public final SyncMessages.SeqRange getConfigInfo() {
            return this.configInfo;
        }

        public final boolean hasMetaInfo() {
            return (this.bitField0 & 8388608) == 8388608;
        }

        public final LongPair getMetaInfo() {
            return this.metaInfo;
        }

        public final boolean hasExtraMeta() {
            return (this.bitField0 & 16777216) == 16777216;
        }

        public final SyncMessages.RangeInfo getExtraMeta() {
            return this.extraMeta;
        }

        public final boolean hasTagInfo() {
            return (this.bitField0 & 33554432) == 33554432;
        }

        public final IntLongMessage getTagInfo() {
            return this.tagInfo;
        }

        public final boolean hasAttrInfo() {
            return (this.bitField0 & 67108864) == 67108864;
        }

        public final SyncMessages.TimeRecord getAttrInfo() {
            return this.attrInfo;
        }

        public final boolean hasStateInfo() {
            return (this.bitField0 & 134217728) == 134217728;
        }

        public final LongValue getStateInfo() {
            return this.stateInfo;
        }

        public final boolean hasLimitInfo() {
            return (this.bitField0 & 268435456) == 268435456;
        }

        public final Wrapper getLimitInfo() {
            return this.limitInfo;
        }

        public final boolean hasRangeInfo() {
            return (this.bitField0 & 536870912) == 536870912;
        }

        public final Update getRangeInfo() {
            return this.rangeInfo;
        }

        public final boolean hasFlagInfo() {
            return (this.bitField0 & 1073741824) == 1073741824;
        }

        public final Seq getFlagInfo() {
            return this.flagInfo;
        }

        // memoized; the first call marks the message as initialized
        public final boolean isValid() {
            // Only -1 and 1 are ever stored here, so every call returns true. None of the 31
            // sub-messages is checked.
            boolean initialized = true;
            byte state = this.memoizedIsInitialized;
            if (state != -1) {
                if (state != 1) {
                    initialized = false;
                }
                return initialized;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * After c() has cached the sizes, writes present fields in ascending field number, which
         * is also ascending bit order. Absent fields are left out even though their slots hold
         * default instances.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((this.bitField0 & 1) == 1) {
                output.a(1, this.basicInfo);
            }
            if ((this.bitField0 & 2) == 2) {
                output.a(2, this.extraInfo);
            }
            if ((this.bitField0 & 4) == 4) {
                output.a(3, this.deviceInfo);
            }
            if ((this.bitField0 & 8) == 8) {
                output.a(4, this.networkInfo);
            }
            if ((this.bitField0 & 16) == 16) {
                output.a(5, this.appInfo);
            }
            if ((this.bitField0 & 32) == 32) {
                output.a(6, this.sessionInfo);
            }
            if ((this.bitField0 & 64) == 64) {
                output.a(7, this.locationInfo);
            }
            if ((this.bitField0 & 128) == 128) {
                output.a(8, this.messageInfo);
            }
            if ((this.bitField0 & 256) == 256) {
                output.a(9, this.conversationInfo);
            }
            if ((this.bitField0 & 512) == 512) {
                output.a(10, this.userInfo);
            }
            if ((this.bitField0 & 1024) == 1024) {
                output.a(11, this.groupInfo);
            }
            if ((this.bitField0 & 2048) == 2048) {
                output.a(12, this.contactInfo);
            }
            if ((this.bitField0 & 4096) == 4096) {
                output.a(13, this.eventInfo);
            }
            if ((this.bitField0 & 8192) == 8192) {
                output.a(14, this.pushInfo);
            }
            if ((this.bitField0 & 16384) == 16384) {
                output.a(15, this.statusInfo);
            }
            if ((this.bitField0 & 32768) == 32768) {
                output.a(16, this.timingInfo);
            }
            if ((this.bitField0 & 65536) == 65536) {
                output.a(18, this.errorInfo);
            }
            if ((this.bitField0 & 131072) == 131072) {
                output.a(19, this.retryInfo);
            }
            if ((this.bitField0 & 262144) == 262144) {
                output.a(20, this.pageInfo);
            }
            if ((this.bitField0 & 524288) == 524288) {
                output.a(23, this.sourceInfo);
            }
            if ((this.bitField0 & 1048576) == 1048576) {
                output.a(31, this.payloadInfo);
            }
            if ((this.bitField0 & 2097152) == 2097152) {
                output.a(32, this.resultInfo);
            }
            if ((this.bitField0 & 4194304) == 4194304) {
                output.a(33, this.configInfo);
            }
            if ((this.bitField0 & 8388608) == 8388608) {
                output.a(34, this.metaInfo);
            }
            if ((this.bitField0 & 16777216) == 16777216) {
                output.a(35, this.extraMeta);
            }
            if ((this.bitField0 & 33554432) == 33554432) {
                output.a(36, this.tagInfo);
            }
            if ((this.bitField0 & 67108864) == 67108864) {
                output.a(37, this.attrInfo);
            }
            if ((this.bitField0 & 134217728) == 134217728) {
                output.a(38, this.stateInfo);
            }
            if ((this.bitField0 & 268435456) == 268435456) {
                output.a(39, this.limitInfo);
            }
            if ((this.bitField0 & 536870912) == 536870912) {
                output.a(40, this.rangeInfo);
            }
            if ((this.bitField0 & 1073741824) == 1073741824) {
                output.a(41, this.flagInfo);
            }
        }
    }

    /**
     * Describes one cached page: pageNumber, pageSize and totalCount as ints (fields 1, 2 and 6),
     * lastModified as a long (field 3), a payload of type a.a.b.a.c (field 4) and a PageIndexList
     * (field 5). Bits 1, 2, 4, 8, 16 and 32 mark presence in that order.
     */
    public static final class PageRecord extends a.a.b.a.f {

        /**
         * Holds the six values and their presence bits. Scalars start at 0, the payload at
         * a.a.b.a.c.a and the index list at its default instance.
         */
        public static final class PageRecordBuilder extends j {

            private int bitField0;
            private PageIndexList indexList = PageIndexList.getDefaultInstance();
            /**
             * Starts at a.a.b.a.c.a, the same value the default instance uses, so an unset payload
             * reads back the same either way.
             */
            private a.a.b.a.c payload = a.a.b.a.c.a;
            private int pageNumber;
            private int pageSize;
            private int totalCount;
            private long lastModified;

            PageRecordBuilder() {}

            /**
             * Builds a snapshot and merges it into a fresh builder. The payload and index list
             * move across by reference.
             */
            private PageRecordBuilder cloneBuilder() {
                return new PageRecordBuilder().mergeFrom(buildPartial());
            }

            /**
             * Copies every value and the presence bits unchanged, with no validation. Example:
             * after setPageNumber(3) and setTotalCount(40) the bits are 1 | 32 = 33, and the
             * message reports pageNumber 3, totalCount 40 and a pageSize of 0 with hasPageSize
             * false.
             */
            public final PageRecord buildPartial() {
                int toBits = 1;
                PageRecord pageRecord = new PageRecord('\0');
                int fromBits = this.bitField0;
                if ((fromBits & 1) != 1) {
                    toBits = 0;
                }
                pageRecord.pageNumber = this.pageNumber;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                pageRecord.pageSize = this.pageSize;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                pageRecord.lastModified = this.lastModified;
                if ((fromBits & 8) == 8) {
                    toBits |= 8;
                }
                pageRecord.payload = this.payload;
                if ((fromBits & 16) == 16) {
                    toBits |= 16;
                }
                pageRecord.indexList = this.indexList;
                if ((fromBits & 32) == 32) {
                    toBits |= 32;
                }
                pageRecord.totalCount = this.totalCount;
                pageRecord.bitField0 = toBits;
                return pageRecord;
            }

            /**
             * Scalar and payload fields set in the source overwrite this builder's values through
             * the setters. The index list is the one field that is combined rather than
             * overwritten. The default instance is skipped by identity.
             */
            public final PageRecordBuilder mergeFrom(PageRecord pageRecord) {
                if (pageRecord != PageRecord.getDefaultInstance()) {
                    if (pageRecord.hasPageNumber()) {
                        setPageNumber(pageRecord.getPageNumber());
                    }
                    if (pageRecord.hasPageSize()) {
                        setPageSize(pageRecord.getPageSize());
                    }
                    if (pageRecord.hasLastModified()) {
                        setLastModified(pageRecord.getLastModified());
                    }
                    if (pageRecord.hasPayload()) {
                        setPayload(pageRecord.getPayload());
                    }
                    if (pageRecord.hasIndexList()) {
                        PageIndexList indexList = pageRecord.getIndexList();
                        // Example: if this builder holds indexes [1, 2] and the source holds [3],
                        // the lists are joined through PageIndexList's builder to give [1, 2, 3].
                        // If this builder's list is unset or the default, the source list is taken
                        // as is.
                        if (((this.bitField0 & 16) != 16 || this.indexList == PageIndexList.getDefaultInstance())) {
                            this.indexList = indexList;
                        } else {
                            this.indexList = PageIndexList.toBuilder(this.indexList).mergeFrom(indexList).build();
                        }
                        this.bitField0 |= 16;
                    }
                    if (pageRecord.hasTotalCount()) {
                        setTotalCount(pageRecord.getTotalCount());
                    }
                }
                return this;
            }

            /**
             * Scalars are stored as they arrive, so a later occurrence of the same scalar field
             * replaces an earlier one. A repeated index list field appends to the list already
             * held.
             */
            private PageRecordBuilder parseFields(a.a.b.a.e input, h extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        // Value 8 is field 1 × 8 + 0, pageNumber. Values 16, 24 and 48 follow for
                        // fields 2, 3 and 6 with the same low part.
                        case 8:
                            this.bitField0 |= 1;
                            this.pageNumber = input.d();
                            continue;
                        case 16:
                            this.bitField0 |= 2;
                            this.pageSize = input.d();
                            continue;
                        case 24:
                            this.bitField0 |= 4;
                            // lastModified is read with input.c, while the int fields use input.d.
                            // It is written with output.b and sized with d.d, unlike the ints,
                            // which use output.a and d.c.
                            this.lastModified = input.c();
                            continue;
                        // Value 34 is field 4 × 8 + 2, the payload, taken from input.e and stored
                        // as is.
                        case 34:
                            this.bitField0 |= 8;
                            this.payload = input.e();
                            continue;
                        // Value 42 is field 5 × 8 + 2, the index list. Preloading the current list
                        // makes a second occurrence append to it.
                        case 42:
                            PageIndexList.PageIndexListBuilder newBuilder = PageIndexList.newBuilder();
                            if ((this.bitField0 & 16) == 16) {
                                newBuilder.mergeFrom(this.indexList);
                            }
                            input.a(newBuilder, extensionRegistry);
                            // The list is finished with PageIndexListBuilder.build, which
                            // validates nothing but hands over an unmodifiable view if the builder
                            // owned its list.
                            this.indexList = newBuilder.build();
                            this.bitField0 |= 16;
                            continue;
                        case 48:
                            this.bitField0 |= 32;
                            this.totalCount = input.d();
                            continue;
                        default:
                            if (!input.b(tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            /**
             * Runs isValid before returning and throws a new i on failure. Since isValid here
             * returns true, this yields the same message as buildPartial.
             */
            public final PageRecord build() {
                PageRecord buildPartial = buildPartial();
                if (buildPartial.isValid()) {
                    return buildPartial;
                }
                throw new i();
            }

            /**
             * Scalar setters mark presence even for 0, so an explicit 0 is written by a(d), while
             * an unset field is not written at all.
             */
            public final PageRecordBuilder setLastModified(long lastModified) {
                this.bitField0 |= 4;
                this.lastModified = lastModified;
                return this;
            }

            public final PageRecordBuilder setPageNumber(int pageNumber) {
                this.bitField0 |= 1;
                this.pageNumber = pageNumber;
                return this;
            }

            public final PageRecordBuilder setPageSize(int pageSize) {
                this.bitField0 |= 2;
                this.pageSize = pageSize;
                return this;
            }

            /**
             * Only the payload setter checks for null; the other setters take primitives, which
             * cannot be null.
             */
            public final PageRecordBuilder setPayload(a.a.b.a.c payload) {
                if (payload == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 8;
                this.payload = payload;
                return this;
            }

            public final PageRecordBuilder setTotalCount(int totalCount) {
                this.bitField0 |= 32;
                this.totalCount = totalCount;
                return this;
            }

            @Override
            public final a.a.b.a.b a(a.a.b.a.e input, h extensionRegistry) throws IOException {
                return parseFields(input, extensionRegistry);
            }

            @Override
            public final l b(a.a.b.a.e input, h extensionRegistry) throws IOException {
                return parseFields(input, extensionRegistry);
            }

            @Override
            public final j c() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final a.a.b.a.b d() {
                return cloneBuilder();
            }
        }

        private static final PageRecord DEFAULT_INSTANCE = new PageRecord((byte) 0);
        int bitField0;
        PageIndexList indexList;
        long lastModified;
        a.a.b.a.c payload;
        int pageNumber;
        int pageSize;
        int totalCount;
        private byte memoizedIsInitialized = -1;
        private int memoizedSize = -1;

        static {
            // Sets each field to the value a new builder also starts with, so a message built with
            // no bits set reads the same as the default instance apart from identity.
            DEFAULT_INSTANCE.pageNumber = 0;
            DEFAULT_INSTANCE.pageSize = 0;
            DEFAULT_INSTANCE.lastModified = 0L;
            DEFAULT_INSTANCE.payload = a.a.b.a.c.a;
            DEFAULT_INSTANCE.indexList = PageIndexList.getDefaultInstance();
            DEFAULT_INSTANCE.totalCount = 0;
        }

        private PageRecord() {
            super((byte) 0);
        }

        private PageRecord(byte marker) {}

        PageRecord(char marker) {
            this();
        }

        public static PageRecord getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PageRecordBuilder newBuilder() {
            return new PageRecordBuilder();
        }

        public static PageRecordBuilder toBuilder(PageRecord pageRecord) {
            return new PageRecordBuilder().mergeFrom(pageRecord);
        }

        /**
         * Sizes present fields under their numbers: the ints through d.c, the long through d.d,
         * and the payload and index list through d.b. Example: with only pageNumber and totalCount
         * set, the size is d.c(1, pageNumber) + d.c(6, totalCount).
         */
        @Override
        public final int c() {
            int size = this.memoizedSize;
            if (size == -1) {
                size = 0;
                if ((this.bitField0 & 1) == 1) {
                    size = 0 + a.a.b.a.d.c(1, this.pageNumber);
                }
                if ((this.bitField0 & 2) == 2) {
                    size += a.a.b.a.d.c(2, this.pageSize);
                }
                if ((this.bitField0 & 4) == 4) {
                    size += a.a.b.a.d.d(3, this.lastModified);
                }
                if ((this.bitField0 & 8) == 8) {
                    size += a.a.b.a.d.b(4, this.payload);
                }
                if ((this.bitField0 & 16) == 16) {
                    size += a.a.b.a.d.b(5, this.indexList);
                }
                if ((this.bitField0 & 32) == 32) {
                    size += a.a.b.a.d.c(6, this.totalCount);
                }
                this.memoizedSize = size;
            }
            return size;
        }

        public final int getPageNumber() {
            return this.pageNumber;
        }

        public final boolean hasPageNumber() {
            return (this.bitField0 & 1) == 1;
        }

        public final int getPageSize() {
            return this.pageSize;
        }

        public final boolean hasPageSize() {
            return (this.bitField0 & 2) == 2;
        }

        public final long getLastModified() {
            return this.lastModified;
        }

        public final boolean hasLastModified() {
            return (this.bitField0 & 4) == 4;
        }

        public final a.a.b.a.c getPayload() {
            return this.payload;
        }

        public final boolean hasPayload() {
            return (this.bitField0 & 8) == 8;
        }

        public final PageIndexList getIndexList() {
            return this.indexList;
        }

        public final boolean hasIndexList() {
            return (this.bitField0 & 16) == 16;
        }

        public final int getTotalCount() {
            return this.totalCount;
        }

        public final boolean hasTotalCount() {
            return (this.bitField0 & 32) == 32;
        }

        // memoized; the first call marks the message as initialized
        public final boolean isValid() {
            // Only -1 and 1 are ever stored here, so every call returns true. The index list and
            // payload are not examined.
            boolean initialized = true;
            byte state = this.memoizedIsInitialized;
            if (state != -1) {
                if (state != 1) {
                    initialized = false;
                }
                return initialized;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes present fields in field order 1 to 6 after c() has cached the size. The long goes
         * through output.b and every other field through an output.a overload.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((this.bitField0 & 1) == 1) {
                output.a(1, this.pageNumber);
            }
            if ((this.bitField0 & 2) == 2) {
                output.a(2, this.pageSize);
            }
            if ((this.bitField0 & 4) == 4) {
                output.b(3, this.lastModified);
            }
            if ((this.bitField0 & 8) == 8) {
                output.a(4, this.payload);
            }
            if ((this.bitField0 & 16) == 16) {
                output.a(5, this.indexList);
            }
            if ((this.bitField0 & 32) == 32) {
                output.a(6, this.totalCount);
            }
        }
    }

    /**
     * Pairs an int pageIndex (field 1, bit 1) with a pageKey of type a.a.b.a.c (field 2, bit 2).
     * PageCacheDetail stores one of these as pageInfo under field 20.
     */
    public static final class PageSummary extends a.a.b.a.f {

        /**
         * Holds the two values and their bits. It has no buildPartial; build does that job without
         * validation.
         */
        public static final class PageSummaryBuilder extends j {

            private int bitField0;
            private a.a.b.a.c pageKey = a.a.b.a.c.a;
            private int pageIndex;

            PageSummaryBuilder() {}

            /**
             * Uses build, which has no validation step, so cloning copies values and bits straight
             * across into a fresh builder.
             */
            private PageSummaryBuilder cloneBuilder() {
                return new PageSummaryBuilder().mergeFrom(build());
            }

            /**
             * Copies the two values and presence bits into a new message. Example: with only
             * pageIndex set, the bits are 1 and getPageKey returns a.a.b.a.c.a.
             */
            public final PageSummary build() {
                int toBits = 1;
                PageSummary pageSummary = new PageSummary('\0');
                int fromBits = this.bitField0;
                if ((fromBits & 1) != 1) {
                    toBits = 0;
                }
                pageSummary.pageIndex = this.pageIndex;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                pageSummary.pageKey = this.pageKey;
                pageSummary.bitField0 = toBits;
                return pageSummary;
            }

            /**
             * Value 8 is field 1 (pageIndex) and value 18 is field 2 (pageKey). A later occurrence
             * of either replaces the earlier value. The registry is not used.
             */
            private PageSummaryBuilder parseFields(a.a.b.a.e input) throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            this.bitField0 |= 1;
                            this.pageIndex = input.d();
                            continue;
                        case 18:
                            this.bitField0 |= 2;
                            this.pageKey = input.e();
                            continue;
                        default:
                            if (!input.b(tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            /**
             * Copies each field the source has set, overwriting this builder's value. Fields
             * absent in the source leave this builder unchanged, and the default instance is
             * skipped by identity.
             */
            public final PageSummaryBuilder mergeFrom(PageSummary pageSummary) {
                if (pageSummary != PageSummary.getDefaultInstance()) {
                    if (pageSummary.hasPageIndex()) {
                        int pageIndex = pageSummary.getPageIndex();
                        this.bitField0 |= 1;
                        this.pageIndex = pageIndex;
                    }
                    if (pageSummary.hasPageKey()) {
                        a.a.b.a.c pageKey = pageSummary.getPageKey();
                        // A present but null pageKey throws here. By then pageIndex from the same
                        // source has already been stored, so the builder is left half merged.
                        if (pageKey == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0 |= 2;
                        this.pageKey = pageKey;
                    }
                }
                return this;
            }

            @Override
            public final a.a.b.a.b a(a.a.b.a.e input, h extensionRegistry) throws IOException {
                return parseFields(input);
            }

            @Override
            public final l b(a.a.b.a.e input, h extensionRegistry) throws IOException {
                return parseFields(input);
            }

            @Override
            public final j c() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final a.a.b.a.b d() {
                return cloneBuilder();
            }
        }

        /**
         * Shared empty summary with both bits clear. Its pageIndex of 0 and pageKey of a.a.b.a.c.a
         * match a new builder's starting values.
         */
        private static final PageSummary DEFAULT_INSTANCE = new PageSummary((byte) 0);
        int bitField0;
        int pageIndex;
        a.a.b.a.c pageKey;
        private byte memoizedIsInitialized = -1;
        private int memoizedSize = -1;

        static {
            DEFAULT_INSTANCE.pageIndex = 0;
            DEFAULT_INSTANCE.pageKey = a.a.b.a.c.a;
        }

        private PageSummary() {
            super((byte) 0);
        }

        private PageSummary(byte marker) {}

        PageSummary(char marker) {
            this();
        }

        public static PageSummary getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PageSummaryBuilder newBuilder() {
            return new PageSummaryBuilder();
        }

        /**
         * Starts a builder holding the given summary's present fields, following mergeFrom's
         * rules.
         */
        public static PageSummaryBuilder toBuilder(PageSummary pageSummary) {
            return new PageSummaryBuilder().mergeFrom(pageSummary);
        }

        /**
         * Example: with only pageIndex set, the size is d.c(1, pageIndex); with neither bit set it
         * is 0. The value is cached after the first call.
         */
        @Override
        public final int c() {
            int size = this.memoizedSize;
            if (size == -1) {
                size = 0;
                if ((this.bitField0 & 1) == 1) {
                    size = 0 + a.a.b.a.d.c(1, this.pageIndex);
                }
                if ((this.bitField0 & 2) == 2) {
                    size += a.a.b.a.d.b(2, this.pageKey);
                }
                this.memoizedSize = size;
            }
            return size;
        }

        public final int getPageIndex() {
            return this.pageIndex;
        }

        public final boolean hasPageIndex() {
            return (this.bitField0 & 1) == 1;
        }

        public final a.a.b.a.c getPageKey() {
            return this.pageKey;
        }

        public final boolean hasPageKey() {
            return (this.bitField0 & 2) == 2;
        }

        /**
         * Writes pageIndex and then pageKey, each only when its bit is set, after c() has cached
         * the size.
         */
        @Override
        public final void a(a.a.b.a.d output) throws IOException {
            c();
            if ((this.bitField0 & 1) == 1) {
                output.a(1, this.pageIndex);
            }
            if ((this.bitField0 & 2) == 2) {
                output.a(2, this.pageKey);
            }
        }
    }
}
