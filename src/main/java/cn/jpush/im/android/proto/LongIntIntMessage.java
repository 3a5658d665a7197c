/*
 * Carries a long field numbered 1 and int fields numbered 2 and 3, with presence tracked by bits
 * 1, 2 and 4 of bitField0. LongIntIntMessageBuilder assigns the package-private fields directly.
 * a(d) then writes only the present fields, in field-number order, after c() has cached the total
 * size. The default instance has no bits set, so every has-method returns false.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.d;
import a.a.b.a.f;

import java.io.IOException;

public final class LongIntIntMessage extends f {
	long firstValue;
	int secondValue;
	int thirdValue;
	int bitField0;
	/**
	 * Declared after the instance fields, but still created before the static block below runs,
	 * since static initializers execute in textual order.
	 */
	private static final LongIntIntMessage defaultInstance = new LongIntIntMessage((byte) 0);
	private int memoizedSerializedSize = -1;
	private byte memoizedIsInitialized = -1;

	static {
		defaultInstance.firstValue = 0L;
		defaultInstance.secondValue = 0;
		defaultInstance.thirdValue = 0;
	}

	private LongIntIntMessage() {
		super((byte) 0);
	}

	// Constructor for the default instance.
	private LongIntIntMessage(byte marker) {
	}

	// Constructor used by the builder.
	LongIntIntMessage(char marker) {
		this();
	}

	public static LongIntIntMessageBuilder newBuilder(LongIntIntMessage message) {
		return (new LongIntIntMessageBuilder()).mergeLongIntIntMessage(message);
	}

	public static LongIntIntMessage getDefaultInstance() {
		return defaultInstance;
	}

	public static LongIntIntMessageBuilder newBuilder() {
		return new LongIntIntMessageBuilder();
	}

	@Override
	public final void a(d paramCodedOutputStream) throws IOException {
		// Computes and caches the size before any field is written; the returned value is not used
		// here.
		this.c();
		if((this.bitField0 & 1) == 1) {
			paramCodedOutputStream.b(1, this.firstValue);
		}

		if((this.bitField0 & 2) == 2) {
			paramCodedOutputStream.a(2, this.secondValue);
		}

		if((this.bitField0 & 4) == 4) {
			paramCodedOutputStream.a(3, this.thirdValue);
		}
	}

	public final boolean hasFirstValue() {
		return (this.bitField0 & 1) == 1;
	}

	public final long getFirstValue() {
		return this.firstValue;
	}

	public final boolean hasSecondValue() {
		return (this.bitField0 & 2) == 2;
	}

	public final int getSecondValue() {
		return this.secondValue;
	}

	public final boolean hasThirdValue() {
		return (this.bitField0 & 4) == 4;
	}

	public final int getThirdValue() {
		return this.thirdValue;
	}

	@Override
	public final int c() {
		// -1 is the not-yet-computed marker. Example: a message with bitField0 = 5 sums d.d(1,
		// firstValue) and d.c(3, thirdValue). The cached total is never cleared.
		int size = this.memoizedSerializedSize;
		if(size != -1) {
			return size;
		} else {
			size = 0;
			if((this.bitField0 & 1) == 1) {
				size += d.d(1, this.firstValue);
			}

			if((this.bitField0 & 2) == 2) {
				size += d.c(2, this.secondValue);
			}

			if((this.bitField0 & 4) == 4) {
				size += d.c(3, this.thirdValue);
			}

			this.memoizedSerializedSize = size;
			return size;
		}
	}
}
