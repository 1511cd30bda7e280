/*
 * Holds a set of text-formatting attributes (a label, five on/off flags, a token, a scope and a
 * name), where each field left null is inherited from a parent style, or from a shared default
 * style when no parent is set. Getters resolve a null field through resolveParent and recurse up
 * the chain, so the value comes from the nearest style that sets it. describe turns the resolved
 * attributes into a string of formatting codes, and equals and hashCode compare resolved values
 * rather than own fields. copy keeps the inheritance link, while snapshot flattens the chain into
 * a standalone style. A static initializer builds the string table used by toString and then the
 * default style.
 */
package CysaRen;

public class TextStyle {
   /**
    * Next style to ask when an own field is null; when this is null, lookups go to the shared
    * default style instead.
    */
   private TextStyle parent;
   /**
    * Own attribute values, where null means not set here and inherited through resolveParent, so
    * each Boolean wrapper carries three states (true, false, inherit) rather than two.
    */
   ChatFormatting label;
   Boolean italic;
   Boolean underline;
   Boolean bold;
   Boolean strike;
   Boolean hidden;
   Token token;
   Scope scope;
   String name;
   /**
    * Fallback style asked by resolveParent when parent is null; it is created in the static
    * initializer after the string table is filled.
    */
   private static final TextStyle defaults;
   /**
    * Nine fragments, filled from slot 0 to slot 8 by the static initializer, that toString places
    * between field values.
    */
   private static final String[] strings;

   public TextStyle() {
   }

   /**
    * Returns the own label if set, otherwise the value resolved from the parent or the default
    * style; for a chain A to B to defaults where only B sets a label, A returns B's label.
    */
   public ChatFormatting getLabel() {
      try {
         return this.label == null ? this.resolveParent().getLabel() : this.label;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   /**
    * Each flag getter unboxes the own Boolean when set, otherwise recurses up through
    * resolveParent, so the result is the nearest ancestor's setting.
    */
   public boolean isItalic() {
      try {
         return this.italic == null ? this.resolveParent().isItalic() : this.italic;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   public boolean isUnderline() {
      try {
         return this.underline == null ? this.resolveParent().isUnderline() : this.underline;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   public boolean isStrike() {
      try {
         return this.strike == null ? this.resolveParent().isStrike() : this.strike;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   public boolean isBold() {
      try {
         return this.bold == null ? this.resolveParent().isBold() : this.bold;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   public boolean isHidden() {
      try {
         return this.hidden == null ? this.resolveParent().isHidden() : this.hidden;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   /**
    * Reports whether this style sets none of its own attributes, checking only own fields and
    * never the parent chain; name is not checked, so a style that sets only a name counts as
    * unset, and describe then defers to the parent.
    */
   public boolean isUnset() {
      try {
         try {
            try {
               try {
                  try {
                     try {
                        try {
                           if (this.italic != null) {
                              return false;
                           }
                        } catch (FormattedArgumentException e) {
                           throw e;
                        }

                        try {
                           if (this.underline != null) {
                              return false;
                           }
                        } catch (FormattedArgumentException e) {
                           throw e;
                        }
                     } catch (FormattedArgumentException e) {
                        throw e;
                     }

                     try {
                        if (this.strike != null) {
                           return false;
                        }
                     } catch (FormattedArgumentException e) {
                        throw e;
                     }
                  } catch (FormattedArgumentException e) {
                     throw e;
                  }

                  try {
                     if (this.bold != null) {
                        return false;
                     }
                  } catch (FormattedArgumentException e) {
                     throw e;
                  }
               } catch (FormattedArgumentException e) {
                  throw e;
               }

               try {
                  if (this.hidden != null) {
                     return false;
                  }
               } catch (FormattedArgumentException e) {
                  throw e;
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }

            try {
               if (this.label != null) {
                  return false;
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         try {
            if (this.token != null) {
               return false;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      // Reached only when every other own attribute is null, so the result rests on scope alone.
      return this.scope == null;
   }

   /**
    * Token, scope and name resolve the same way as the label: own value first, then the parent or
    * the default style.
    */
   public Token getToken() {
      try {
         return this.token == null ? this.resolveParent().getToken() : this.token;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   public Scope getScope() {
      try {
         return this.scope == null ? this.resolveParent().getScope() : this.scope;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   public String getName() {
      try {
         return this.name == null ? this.resolveParent().getName() : this.name;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   /**
    * Setters store the raw value, so passing null clears the field back to inheriting; each
    * returns this so calls can be chained.
    */
   public TextStyle setLabel(ChatFormatting label) {
      this.label = label;
      return this;
   }

   public TextStyle setItalic(Boolean italic) {
      this.italic = italic;
      return this;
   }

   public TextStyle setUnderline(Boolean underline) {
      this.underline = underline;
      return this;
   }

   public TextStyle setStrike(Boolean strike) {
      this.strike = strike;
      return this;
   }

   public TextStyle setBold(Boolean bold) {
      this.bold = bold;
      return this;
   }

   public TextStyle setHidden(Boolean hidden) {
      this.hidden = hidden;
      return this;
   }

   public TextStyle setToken(Token token) {
      this.token = token;
      return this;
   }

   public TextStyle setScope(Scope scope) {
      this.scope = scope;
      return this;
   }

   public TextStyle setName(String name) {
      this.name = name;
      return this;
   }

   /**
    * Changing the parent changes what every unset field resolves to from then on; the chain must
    * not loop back to this style, since a getter on an unset field would then recurse without end.
    */
   public TextStyle setParent(TextStyle parent) {
      this.parent = parent;
      return this;
   }

   /**
    * Builds a formatting-code string from the resolved label first, then one code for each
    * resolved flag that is true, in the order italic, underline, bold, hidden, strike.
    */
   public String describe() {
      try {
         // An unset style hands the whole job to its parent, or yields an empty string when there
         // is no parent; a style that sets any attribute uses resolved values, so inherited flags
         // are still included.
         if (!this.isUnset()) {
            StringBuilder builder = new StringBuilder();
            if (this.getLabel() != null) {
               builder.append(this.getLabel());
            }

            if (this.isItalic()) {
               builder.append(ChatFormatting.ITALIC);
            }

            if (this.isUnderline()) {
               builder.append(ChatFormatting.UNDERLINE);
            }

            if (this.isBold()) {
               builder.append(ChatFormatting.BOLD);
            }

            if (this.isHidden()) {
               builder.append(ChatFormatting.HIDDEN);
            }

            if (this.isStrike()) {
               builder.append(ChatFormatting.STRIKE);
            }

            return builder.toString();
         } else {
            return this.parent != null ? this.parent.describe() : "";
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   /**
    * Picks the next style for lookups: the explicit parent when present, otherwise the shared
    * defaults.
    */
   private TextStyle resolveParent() {
      try {
         return this.parent == null ? defaults : this.parent;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public String toString() {
      // Prints the own label and flags as stored, showing null when they are inherited, but prints
      // resolved token, scope and name; for the parent it prints only whether one exists, so the
      // parent's toString is not called.
      return strings[4] + (this.parent != null) + strings[6] + this.label + strings[0] + this.italic + strings[8] + this.underline + strings[2] + this.bold + strings[1] + this.hidden + strings[3] + this.getToken() + strings[7] + this.getScope() + strings[5] + this.getName() + '}';
   }

   @Override
   public boolean equals(Object obj) {
      try {
         if (this == obj) {
            return true;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      // Compares resolved values, not own fields, so a style that inherits italic true equals one
      // that sets it directly; the parent link and which fields are set play no part.
      if (obj instanceof TextStyle) {
         TextStyle other = (TextStyle)obj;

         try {
            try {
               try {
                  try {
                     try {
                        try {
                           try {
                              try {
                                 try {
                                    if (this.isItalic() != other.isItalic()) {
                                       return false;
                                    }
                                 } catch (FormattedArgumentException e) {
                                    throw e;
                                 }

                                 try {
                                    // Labels are compared by reference here, while token, scope
                                    // and name below use equals with explicit null handling on
                                    // both sides.
                                    if (this.getLabel() != other.getLabel()) {
                                       return false;
                                    }
                                 } catch (FormattedArgumentException e) {
                                    throw e;
                                 }
                              } catch (FormattedArgumentException e) {
                                 throw e;
                              }

                              try {
                                 if (this.isUnderline() != other.isUnderline()) {
                                    return false;
                                 }
                              } catch (FormattedArgumentException e) {
                                 throw e;
                              }
                           } catch (FormattedArgumentException e) {
                              throw e;
                           }

                           try {
                              if (this.isHidden() != other.isHidden()) {
                                 return false;
                              }
                           } catch (FormattedArgumentException e) {
                              throw e;
                           }
                        } catch (FormattedArgumentException e) {
                           throw e;
                        }

                        try {
                           if (this.isStrike() != other.isStrike()) {
                              return false;
                           }
                        } catch (FormattedArgumentException e) {
                           throw e;
                        }
                     } catch (FormattedArgumentException e) {
                        throw e;
                     }

                     try {
                        if (this.isBold() != other.isBold()) {
                           return false;
                        }
                     } catch (FormattedArgumentException e) {
                        throw e;
                     }
                  } catch (FormattedArgumentException e) {
                     throw e;
                  }

                  try {
                     if (this.getToken() != null) {
                        if (!this.getToken().equals(other.getToken())) {
                           return false;
                        }
                     } else if (other.getToken() != null) {
                        return false;
                     }
                  } catch (FormattedArgumentException e) {
                     throw e;
                  }
               } catch (FormattedArgumentException e) {
                  throw e;
               }

               try {
                  if (this.getScope() != null) {
                     if (!this.getScope().equals(other.getScope())) {
                        return false;
                     }
                  } else if (other.getScope() != null) {
                     return false;
                  }
               } catch (FormattedArgumentException e) {
                  throw e;
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }

            try {
               if (this.getName() != null) {
                  if (!this.getName().equals(other.getName())) {
                     return false;
                  }
               } else if (other.getName() != null) {
                  return false;
               }

               return true;
            } catch (FormattedArgumentException e) {
               throw e;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Combines the same resolved values that equals compares, starting from 0 and multiplying by
      // 31 at each step; for example, a null label gives 0 after the first step, and a resolved
      // italic of true then adds Boolean.hashCode(true), 1231, for a total of 1231.
      byte seed = 0;
      int hash = 31 * seed + java.util.Objects.hashCode(this.getLabel());
      hash = 31 * hash + Boolean.hashCode(this.isItalic());
      hash = 31 * hash + Boolean.hashCode(this.isUnderline());
      hash = 31 * hash + Boolean.hashCode(this.isBold());
      hash = 31 * hash + Boolean.hashCode(this.isStrike());
      hash = 31 * hash + Boolean.hashCode(this.isHidden());
      hash = 31 * hash + java.util.Objects.hashCode(this.getToken());
      hash = 31 * hash + java.util.Objects.hashCode(this.getScope());
      hash = 31 * hash + java.util.Objects.hashCode(this.getName());
      return hash;
   }

   /**
    * Shallow copy of the own fields and the parent link, so unset fields keep inheriting and
    * follow later changes to the parent; the token and scope objects are shared, not duplicated.
    */
   public TextStyle copy() {
      TextStyle result = new TextStyle();
      result.italic = this.italic;
      result.underline = this.underline;
      result.strike = this.strike;
      result.bold = this.bold;
      result.hidden = this.hidden;
      result.label = this.label;
      result.token = this.token;
      result.scope = this.scope;
      result.parent = this.parent;
      result.name = this.name;
      return result;
   }

   /**
    * Flattens the chain by setting every field from its resolved value and giving no parent, so
    * later changes to former ancestors do not affect the result; fields that resolve to null stay
    * null and still fall back to the default style.
    */
   public TextStyle snapshot() {
      TextStyle result = new TextStyle();
      result.setItalic(this.isItalic());
      result.setUnderline(this.isUnderline());
      result.setStrike(this.isStrike());
      result.setBold(this.isBold());
      result.setHidden(this.isHidden());
      result.setLabel(this.getLabel());
      result.setToken(this.getToken());
      result.setScope(this.getScope());
      result.setName(this.getName());
      return result;
   }

   // Decodes the XOR-masked string table used by toString and sets up the fallback style.
   static {
      // Fills the table one slot per pass of the outer loop: encoded holds the masked text, next
      // says which case runs once decoding ends, and slot says where the value goes.
      String[] table = new String[9];
      String[] target = table;
      int slot = 0;
      String encoded = "";
      // Starting at -1 sends the first value to the default case, which stores slot 0; cases 0 to
      // 6 then store slots 1 to 7, and case 7 stores slot 8.
      int next = -1;

      decode:
      while (true) {
         int current = next;
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int pos = 0;
         int limit = length;
         char[] buffer = chars;
         int ready;
         // A ready of 0 means decode one more character; a one-character input starts decoding at
         // once, while longer inputs first check whether pos has reached the end.
         if (length == 1) {
            ready = 0;
         } else {
            ready = 1;
         }

         while (true) {
            if (ready == 0) {
               char[] work = buffer;
               int index = pos;
               while (true) {
                  char c = work[index];
                  int key;
                  // Each character is XORed with a key chosen by its position modulo 5, so the
                  // same character decodes differently at different positions.
                  switch (pos % 5) {
                  case 0:
                     key = 8;
                     break;
                  case 1:
                     key = 53;
                     break;
                  case 2:
                     key = 80;
                     break;
                  case 3:
                     key = 32;
                     break;
                  default:
                     key = 9;
                     break;
                  }

                  work[index] = (char) (c ^ key);
                  pos++;
                  // For any non-empty input this break runs after one character, returning to the
                  // outer loop so the end condition is tested again.
                  if (limit != 0) {
                     break;
                  }

                  work = buffer;
                  index = limit;
               }

               ready = 1;
               continue;
            }

            // Once every character has been unmasked, the text is interned and stored, and the
            // state for the next slot is loaded.
            if (limit <= pos) {
               String value = new String(buffer).intern();
               switch (current) {
               case 0:
                  target[slot] = value;
                  target = table;
                  slot = 2;
                  encoded = "";
                  next = 1;
                  continue decode;
               case 1:
                  target[slot] = value;
                  target = table;
                  slot = 3;
                  encoded = "";
                  next = 2;
                  continue decode;
               case 2:
                  target[slot] = value;
                  target = table;
                  slot = 4;
                  encoded = "";
                  next = 3;
                  continue decode;
               case 3:
                  target[slot] = value;
                  target = table;
                  slot = 5;
                  encoded = "";
                  next = 4;
                  continue decode;
               case 4:
                  target[slot] = value;
                  target = table;
                  slot = 6;
                  encoded = "";
                  next = 5;
                  continue decode;
               case 5:
                  target[slot] = value;
                  target = table;
                  slot = 7;
                  encoded = "";
                  next = 6;
                  continue decode;
               case 6:
                  target[slot] = value;
                  target = table;
                  slot = 8;
                  encoded = "";
                  next = 7;
                  continue decode;
               case 7:
                  target[slot] = value;
                  // Only after the last slot is filled are strings and defaults assigned, so each
                  // final field is set exactly once, at the end of class initialization.
                  strings = table;
                  defaults = new DefaultTextStyle();
                  break decode;
               default:
                  target[slot] = value;
                  target = table;
                  slot = 1;
                  encoded = "";
                  next = 0;
                  continue decode;
               }
            }

            ready = 0;
         }
      }
   }
}
