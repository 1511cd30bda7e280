package CysaRen;

import java.util.regex.Pattern;

// Reads tag text as commands give it: {key:value,...}, [a,b,...], "text", 1b 2s 3 4L 1.5f 2.5d, true/false.
public class NbtParser {
   private static final Pattern INT_ARRAY = Pattern.compile("\\[[-+\\d|,\\s]+\\]");
   private static final Pattern BYTE = Pattern.compile("[-+]?\\d+[bB]");
   private static final Pattern SHORT = Pattern.compile("[-+]?\\d+[sS]");
   private static final Pattern INT = Pattern.compile("[-+]?\\d+");
   private static final Pattern LONG = Pattern.compile("[-+]?\\d+[lL]");
   private static final Pattern FLOAT = Pattern.compile("[-+]?\\d*\\.?\\d+[fF]");
   private static final Pattern DOUBLE = Pattern.compile("[-+]?\\d*\\.?\\d+[dD]?");
   private final String text;
   private int pos;

   private NbtParser(String text) {
      this.text = text;
   }

   public static NbtCompound parse(String text) throws ValidationException {
      NbtParser parser = new NbtParser(text.trim());
      Tag tag = parser.readValue();
      parser.skipSpace();
      if (!(tag instanceof NbtCompound) || parser.pos != parser.text.length()) {
         throw new ValidationException(text);
      }
      return (NbtCompound)tag;
   }

   private Tag readValue() throws ValidationException {
      this.skipSpace();
      if (this.pos >= this.text.length()) {
         throw new ValidationException(this.text);
      }
      char c = this.text.charAt(this.pos);
      if (c == '{') {
         return this.readCompound();
      }
      if (c == '[') {
         return this.readList();
      }
      return this.readPrimitive();
   }

   private NbtCompound readCompound() throws ValidationException {
      NbtCompound compound = new NbtCompound();
      ++this.pos;
      this.skipSpace();
      if (this.consume('}')) {
         return compound;
      }
      do {
         this.skipSpace();
         String key = this.readToken(':');
         if (!this.consume(':')) {
            throw new ValidationException(this.text);
         }
         compound.put(key, this.readValue());
         this.skipSpace();
      } while (this.consume(','));
      if (!this.consume('}')) {
         throw new ValidationException(this.text);
      }
      return compound;
   }

   private Tag readList() throws ValidationException {
      int end = this.text.indexOf(']', this.pos);
      if (end > 0 && INT_ARRAY.matcher(this.text.substring(this.pos, end + 1)).matches()) {
         String[] parts = this.text.substring(this.pos + 1, end).split(",");
         int[] values = new int[parts.length];
         for (int i = 0; i < parts.length; ++i) {
            values[i] = Integer.parseInt(parts[i].trim());
         }
         this.pos = end + 1;
         return wrap(values);
      }
      ListTag list = new ListTag();
      ++this.pos;
      this.skipSpace();
      if (this.consume(']')) {
         return list;
      }
      do {
         this.skipSpace();
         int start = this.pos;
         while (this.pos < this.text.length() && Character.isDigit(this.text.charAt(this.pos))) {
            ++this.pos;
         }
         if (this.pos == start || !this.consume(':')) {
            this.pos = start;
         }
         list.add(this.readValue());
         this.skipSpace();
      } while (this.consume(','));
      if (!this.consume(']')) {
         throw new ValidationException(this.text);
      }
      return list;
   }

   private Tag readPrimitive() throws ValidationException {
      if (this.text.charAt(this.pos) == '"') {
         StringBuilder builder = new StringBuilder();
         ++this.pos;
         while (this.pos < this.text.length() && this.text.charAt(this.pos) != '"') {
            char c = this.text.charAt(this.pos++);
            if (c == '\\' && this.pos < this.text.length()) {
               c = this.text.charAt(this.pos++);
            }
            builder.append(c);
         }
         if (!this.consume('"')) {
            throw new ValidationException(this.text);
         }
         return wrap(builder.toString());
      }
      String token = this.readToken(',').trim();
      try {
         if (BYTE.matcher(token).matches()) {
            return wrap(Byte.parseByte(token.substring(0, token.length() - 1)));
         }
         if (SHORT.matcher(token).matches()) {
            return wrap(Short.parseShort(token.substring(0, token.length() - 1)));
         }
         if (INT.matcher(token).matches()) {
            return wrap(Integer.parseInt(token));
         }
         if (LONG.matcher(token).matches()) {
            return wrap(Long.parseLong(token.substring(0, token.length() - 1)));
         }
         if (FLOAT.matcher(token).matches()) {
            return wrap(Float.parseFloat(token.substring(0, token.length() - 1)));
         }
         if (DOUBLE.matcher(token).matches()) {
            return wrap(Double.parseDouble(token.endsWith("d") || token.endsWith("D") ? token.substring(0, token.length() - 1) : token));
         }
      } catch (NumberFormatException e) {
         return wrap(token);
      }
      if (token.equalsIgnoreCase("true") || token.equalsIgnoreCase("false")) {
         return wrap((byte)(token.equalsIgnoreCase("true") ? 1 : 0));
      }
      return wrap(token);
   }

   // text up to the given stop or the end of the value
   private String readToken(char stop) {
      int start = this.pos;
      while (this.pos < this.text.length()) {
         char c = this.text.charAt(this.pos);
         if (c == stop || c == ',' || c == '}' || c == ']') {
            break;
         }
         ++this.pos;
      }
      String token = this.text.substring(start, this.pos).trim();
      if (token.length() > 1 && token.startsWith("\"") && token.endsWith("\"")) {
         token = token.substring(1, token.length() - 1);
      }
      return token;
   }

   private boolean consume(char c) {
      if (this.pos < this.text.length() && this.text.charAt(this.pos) == c) {
         ++this.pos;
         return true;
      }
      return false;
   }

   private void skipSpace() {
      while (this.pos < this.text.length() && Character.isWhitespace(this.text.charAt(this.pos))) {
         ++this.pos;
      }
   }

   private static Tag wrap(String value) {
      NbtCompound holder = new NbtCompound();
      holder.put("", value);
      return holder.get("");
   }

   private static Tag wrap(byte value) {
      NbtCompound holder = new NbtCompound();
      holder.put("", value);
      return holder.get("");
   }

   private static Tag wrap(short value) {
      NbtCompound holder = new NbtCompound();
      holder.put("", value);
      return holder.get("");
   }

   private static Tag wrap(int value) {
      NbtCompound holder = new NbtCompound();
      holder.put("", value);
      return holder.get("");
   }

   private static Tag wrap(long value) {
      NbtCompound holder = new NbtCompound();
      holder.put("", value);
      return holder.get("");
   }

   private static Tag wrap(float value) {
      NbtCompound holder = new NbtCompound();
      holder.put("", value);
      return holder.get("");
   }

   private static Tag wrap(double value) {
      NbtCompound holder = new NbtCompound();
      holder.put("", value);
      return holder.get("");
   }

   private static Tag wrap(int[] value) {
      NbtCompound holder = new NbtCompound();
      holder.put("", value);
      return holder.get("");
   }
}
