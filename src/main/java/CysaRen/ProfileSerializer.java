package CysaRen;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public final class ProfileSerializer
{
   private static final String[] keys;
   
   public static GameProfile readProfile(NbtCompound nbt)
   {
      int flag = Config.checkValue;
      String s = null;
      String s1 = null;

      if (nbt.hasKey(keys[4], 8))
      {
         s = nbt.getString(keys[4]);
      }

      if (nbt.hasKey(keys[1], 8))
      {
         s1 = nbt.getString(keys[1]);
      }

      if (!StringUtils.isEmpty(s) || !StringUtils.isEmpty(s1))
      {
         UUID uuid;
         try
         {
            uuid = UUID.fromString(s1);
         }
         catch (Throwable e)
         {
            uuid = null;
         }

         GameProfile gameprofile = new GameProfile(uuid, s);

         if (nbt.hasKey(keys[0], 10))
         {
            NbtCompound nbttagcompound = nbt.getCompound(keys[0]);

            for (String s2 : (Set<String>) nbttagcompound.keySet())
            {
               ListTag nbttaglist = nbttagcompound.getList(s2, 10);

               for (int i = 0; i < nbttaglist.size(); ++i)
               {
                  NbtCompound nbttagcompound1 = nbttaglist.getCompound(i);
                  String s3 = nbttagcompound1.getString(keys[3]);

                  if (nbttagcompound1.hasKey(keys[2], 8))
                  {
                     gameprofile.getProperties().put(s2, new Property(s2, s3, nbttagcompound1.getString(keys[2])));
                  }
                  else
                  {
                     gameprofile.getProperties().put(s2, new Property(s2, s3));
                  }

                  if (flag != 0)
                  {
                     break;
                  }
               }

               if (flag != 0)
               {
                  break;
               }
            }
         }

         return gameprofile;
      }
      else
      {
         return null;
      }
   }
   
   public static void writeProfile(NbtCompound nbt, GameProfile profile)
   {
      int flag = Config.checkValue;

      if (!StringUtils.isEmpty(profile.getName()))
      {
         nbt.putString(keys[4], profile.getName());
      }

      if (profile.getId() != null)
      {
         nbt.putString(keys[1], profile.getId().toString());
      }

      if (!profile.getProperties().isEmpty())
      {
         NbtCompound nbttagcompound = new NbtCompound();

         for (String s1 : profile.getProperties().keySet())
         {
            ListTag nbttaglist = new ListTag();

            for (Property property : profile.getProperties().get(s1))
            {
               NbtCompound nbttagcompound1 = new NbtCompound();
               nbttagcompound1.putString(keys[3], property.getValue());

               if (property.hasSignature())
               {
                  nbttagcompound1.putString(keys[2], property.getSignature());
               }

               nbttaglist.add(nbttagcompound1);

               if (flag != 0)
               {
                  break;
               }
            }

            nbttagcompound.put(s1, nbttaglist);

            if (flag != 0)
            {
               break;
            }
         }

         nbt.put(keys[0], nbttagcompound);
      }
   }
    
    // Decodes the obfuscated key strings.
    static
    {
        String[] encoded = {"", "", "", "", ""};
        String[] data = new String[encoded.length];

        for (int idx = 0; idx < encoded.length; ++idx)
        {
            char[] chars = encoded[idx].toCharArray();

            for (int pos = 0; pos < chars.length; ++pos)
            {
                int mask;

                switch (pos % 5)
                {
                case 0:
                    mask = 98;
                    break;
                case 1:
                    mask = 5;
                    break;
                case 2:
                    mask = 63;
                    break;
                case 3:
                    mask = 4;
                    break;
                default:
                    mask = 95;
                    break;
                }

                chars[pos] = (char)(chars[pos] ^ mask);
            }

            data[idx] = new String(chars).intern();
        }

        keys = data;
    }
}
