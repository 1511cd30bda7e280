package CysaRen;

import java.util.concurrent.Callable;

class SystemDetailSection implements Callable
{
    /** This CrashReport. */
    final CrashReport owner;
    private static final String[] propertyKeys;

    SystemDetailSection(CrashReport crashReport)
    {
        this.owner = crashReport;
    }

    public String describeSystem()
    {
        return System.getProperty(propertyKeys[1]) + propertyKeys[4] + System.getProperty(propertyKeys[2]) + propertyKeys[3] + System.getProperty(propertyKeys[0]);
    }

    @Override
    public Object call()
    {
        return this.describeSystem();
    }

    static
    {
        String[] __obfid = new String[5];
        
        
        
        String[] curr_id = __obfid;
        int curr_id_index = 0;
        String encoded_str = "";
        int id_encoding = -1;
        
        decode:
        while(true)
        {
        	int encoding_id = id_encoding;
        	char[] encoded_chars = encoded_str.toCharArray();
			int encoded_iter = 0;
			
			// XOR every character with a repeating five-value key
			while (encoded_iter < encoded_chars.length) {
				int key;
				switch (encoded_iter % 5) {
					case 0:
						key = 72;
						break;
					
					case 1:
						key = 0x17;
						break;
					
					case 2:
						key = 75;
						break;
					
					case 3:
						key = 119;
						break;
					
					default:
						key = 91;
						break;
				}
				
				encoded_chars[encoded_iter] = (char) (encoded_chars[encoded_iter] ^ key);
				encoded_iter++;
			}
			
			encoded_str = new String(encoded_chars);
			encoded_str = encoded_str.intern();
			
        	
        	switch(encoding_id) {
				case 0:
					curr_id[curr_id_index] = encoded_str;
					curr_id = __obfid;
					curr_id_index = 2;
					encoded_str = "";
					id_encoding = 1;
					break;
				
				case 1:
					curr_id[curr_id_index] = encoded_str;
					curr_id = __obfid;
					curr_id_index = 3;
					encoded_str = "";
					id_encoding = 2;
					break;
				
				case 2:
					curr_id[curr_id_index] = encoded_str;
					curr_id = __obfid;
					curr_id_index = 4;
					encoded_str = "";
					id_encoding = 3;
					break;
				
				case 3:
					curr_id[curr_id_index] = encoded_str;
					propertyKeys = __obfid;
					break decode;
				
				default:
					curr_id[curr_id_index] = encoded_str;
					curr_id = __obfid;
					curr_id_index = 1;
					encoded_str = "";
					id_encoding = 0;
					break;
			}
		}
    }
}
