/*
 * Gathers the three fields of a LongIntIntMessage from merges or parsing, records presence in bits
 * 1, 2 and 4 of bitField0, and builds messages carrying the same bits. copyBuilder, used by clone
 * and the c and d overrides, builds a message and merges it into a fresh builder, so the copy
 * receives only the fields marked present.
 */
package cn.jpush.im.android.proto;

import a.a.b.a.b_2;
import a.a.b.a.e;
import a.a.b.a.h;
import a.a.b.a.j;
import a.a.b.a.l;

import java.io.IOException;

public final class LongIntIntMessageBuilder extends j{
   private long firstValue;
   private int secondValue;
   private int thirdValue;
   /**
    * Bits 1, 2 and 4 mark firstValue, secondValue and thirdValue as present.
    */
   private int bitField0;
	LongIntIntMessageBuilder() {
	}
	
	// Reads tagged fields until tag 0 or a field that cannot be skipped; tags 8, 16 and 24 are fields 1 to 3.
	private LongIntIntMessageBuilder parseFields(e inputStream) throws IOException {
      while(true) {
         int tag = inputStream.a();
         switch(tag) {
         // The default label comes first. When b(tag) returns false, control falls through into
         // case 0 and returns, so moving either label would change that path. The break in each
         // field case leaves only the switch, and the loop reads the next tag; case 24 reaches the
         // end of the switch the same way.
         default:
            if(inputStream.b(tag))
               continue;
         case 0:
            return this;
         case 8:
            this.bitField0 |= 1;
            this.firstValue = inputStream.c();
            break;
         case 16:
            this.bitField0 |= 2;
            this.secondValue = inputStream.d();
            break;
         case 24:
            this.bitField0 |= 4;
            this.thirdValue = inputStream.d();
         }
      }
   }

   private LongIntIntMessageBuilder copyBuilder() {
      return (new LongIntIntMessageBuilder()).mergeLongIntIntMessage(this.buildLongIntIntMessage());
   }

   @Override
   public final b_2 a(e input, h extensionRegistry) throws IOException{
      return this.parseFields(input);
   }

   @Override
   public final l b(e input, h extensionRegistry) throws IOException{
      return this.parseFields(input);
   }

   @Override
   public final j c() {
      return this.copyBuilder();
   }

   @Override
   public final Object clone() throws CloneNotSupportedException{
      return this.copyBuilder();
   }

   @Override
   public final b_2 d() {
      return this.copyBuilder();
   }

   public final LongIntIntMessageBuilder mergeLongIntIntMessage(LongIntIntMessage other) {
      // Identity with the default instance returns at once. Otherwise each present field
      // overwrites this builder's value and sets its bit, and absent fields are left untouched.
      if(other == LongIntIntMessage.getDefaultInstance()) {
         return this;
      } else {
         if(other.hasFirstValue()) {
            long value = other.getFirstValue();
            this.bitField0 |= 1;
            this.firstValue = value;
         }

         if(other.hasSecondValue()) {
            int value = other.getSecondValue();
            this.bitField0 |= 2;
            this.secondValue = value;
         }

         if(other.hasThirdValue()) {
            int value = other.getThirdValue();
            this.bitField0 |= 4;
            this.thirdValue = value;
         }

         return this;
      }
   }

   public final LongIntIntMessage buildLongIntIntMessage() {
      LongIntIntMessage message = new LongIntIntMessage('\0');
      // Values are copied whether or not their bit is set; only bits 1, 2 and 4 carry over into
      // the message. Example: bitField0 = 6 yields to = 6, so firstValue is copied but
      // hasFirstValue is false.
      int origin = this.bitField0;
      int to = 0;
      if((origin & 1) == 1) {
         to |= 1;
      }

      message.firstValue = firstValue;
      if((origin & 2) == 2) {
         to |= 2;
      }

      message.secondValue = secondValue;
      if((origin & 4) == 4) {
         to |= 4;
      }

      message.thirdValue = thirdValue;
      message.bitField0 = to;
      return message;
    }
}
