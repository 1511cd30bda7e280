package CysaRen;

import com.google.gson.JsonElement;

public interface JsonHolder {
   void setJson(JsonElement json);

   JsonElement getJson();
}
