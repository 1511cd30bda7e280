package CysaRen;

class CrashDetailEntry {
  private final String label;
  private final String detail;

  public CrashDetailEntry(String label, Object value) {
    int flag = Config.controlFlag;
    this.label = label;
    if (value == null && flag == 0) {
      detail = strings[0];
    } else if (value instanceof Throwable && flag == 0) {
      Throwable error = (Throwable)value;
      detail = strings[2] + error.getClass().getSimpleName() + strings[1] + error.getMessage();
    } else {
      detail = value.toString();
    }
  }

  public String getLabel() {
    return label;
  }

  public String getDetail() {
    return detail;
  }

  private static final String[] strings;

  static {
    String[] decoded = new String[3];
    decoded[0] = decode("");
    decoded[1] = decode("");
    decoded[2] = decode("");
    strings = decoded;
  }

  // XORs every character with a repeating five-value key
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    int index = 0;
    while (index < chars.length) {
      int key;
      switch (index % 5) {
        case 0:
          key = 99;
          break;
        case 1:
          key = 121;
          break;
        case 2:
          key = 104;
          break;
        case 3:
          key = 75;
          break;
        default:
          key = 30;
          break;
      }
      chars[index] = (char)(chars[index] ^ key);
      index++;
    }
    return new String(chars).intern();
  }
}
