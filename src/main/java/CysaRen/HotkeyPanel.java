package CysaRen;

public final class HotkeyPanel
  extends GuiComponent
{
  final GameClient client;
  public GuiComponent parentComponent;
  public KeyBindField fifthKeyField;
  public KeyBindField sixthKeyField;
  public KeyBindField thirdKeyField;
  public KeyBindField fourthKeyField;
  public KeyBindField seventhKeyField;
  public KeyBindField secondKeyField;
  public KeyBindField firstKeyField;
  
  public HotkeyPanel(GameClient paramGameClient, GuiComponent paramGuiComponent)
  {
    super(paramGameClient, messages[7], paramGameClient.renderer.getWidth() / 2 - 50, 15, 115, 140);
    this.client = paramGameClient;
    this.parentComponent = paramGuiComponent;
    this.enabled = true;
    this.visible = false;
    this.children.add(new GuiButton(paramGameClient, this, 0, messages[8], messages[8], 10, 4, 8, 8));
    this.children.add(this.firstKeyField = new KeyBindField(paramGameClient, this, 1, 52, 21, GameClient.instance.firstKey));
    this.children.add(this.secondKeyField = new KeyBindField(paramGameClient, this, 2, 52, 38, GameClient.instance.secondKey));
    this.children.add(this.thirdKeyField = new KeyBindField(paramGameClient, this, 3, 52, 55, GameClient.instance.thirdKey));
    this.children.add(this.fourthKeyField = new KeyBindField(paramGameClient, this, 4, 52, 72, GameClient.instance.fourthKey));
    this.children.add(this.fifthKeyField = new KeyBindField(paramGameClient, this, 5, 52, 89, GameClient.instance.fifthKey));
    this.children.add(this.sixthKeyField = new KeyBindField(paramGameClient, this, 6, 52, 106, GameClient.instance.sixthKey));
    this.children.add(this.seventhKeyField = new KeyBindField(paramGameClient, this, 7, 52, 123, GameClient.instance.seventhKey));
  }
  
  @Override
  public void onAction(int paramInt, GuiComponent paramGuiComponent)
  {
    if (paramInt == 0) {
      this.client.screens.remove(this);
    }
  }
  
  @Override
  public void drawSelf(int paramInt1, int paramInt2)
  {
    super.drawSelf(paramInt1, paramInt2);
    this.width = 100;
    this.client.renderer.drawString(messages[6], this.x + 5, this.y + 25 + 0);
    this.client.renderer.drawString(messages[3], this.x + 5, this.y + 25 + 17);
    this.client.renderer.drawString(messages[2], this.x + 5, this.y + 25 + 34);
    this.client.renderer.drawString(messages[0], this.x + 5, this.y + 25 + 51);
    this.client.renderer.drawString(messages[5], this.x + 5, this.y + 25 + 68);
    this.client.renderer.drawString(messages[4], this.x + 5, this.y + 25 + 85);
    this.client.renderer.drawString(messages[1], this.x + 5, this.y + 25 + 102);
    drawChildren(paramInt1, paramInt2);
  }
  
  @Override
  public void handleKey(char paramChar, int paramInt)
  {
    super.handleKey(paramChar, paramInt);
    this.sixthKeyField.handleKey(paramChar, paramInt);
    this.thirdKeyField.handleKey(paramChar, paramInt);
    this.fourthKeyField.handleKey(paramChar, paramInt);
    this.fifthKeyField.handleKey(paramChar, paramInt);
    this.seventhKeyField.handleKey(paramChar, paramInt);
    this.secondKeyField.handleKey(paramChar, paramInt);
    this.firstKeyField.handleKey(paramChar, paramInt);
    GameClient.instance.sixthKey = this.sixthKeyField.keyCode;
    GameClient.instance.thirdKey = this.thirdKeyField.keyCode;
    GameClient.instance.fourthKey = this.fourthKeyField.keyCode;
    GameClient.instance.fifthKey = this.fifthKeyField.keyCode;
    GameClient.instance.seventhKey = this.seventhKeyField.keyCode;
    GameClient.instance.secondKey = this.secondKeyField.keyCode;
    GameClient.instance.firstKey = this.firstKeyField.keyCode;
    this.client.saveKeyBindings();
  }
  
  // XOR-decodes one entry of the message table
  private static String decode(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    for (int j = 0; j < arrayOfChar.length; j++)
    {
      int k;
      switch (j % 5)
      {
      case 0: 
        k = 31;
        break;
      case 1: 
        k = 56;
        break;
      case 2: 
        k = 23;
        break;
      case 3: 
        k = 30;
        break;
      default: 
        k = 121;
      }
      arrayOfChar[j] = (char)(arrayOfChar[j] ^ k);
    }
    return new String(arrayOfChar).intern();
  }
  
  private static final String[] messages;
  
  static
  {
    String str = "";int paramInt = -1;String[] arrayOfString1 = new String[9];String[] arrayOfString2 = arrayOfString1;int i = 0;decoding: for (;;)
    {
      switch (paramInt)
      {
      case -1: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 1;
        str = "";
        paramInt = 0;
        break;
      case 0: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 2;
        str = "";
        paramInt = 1;
        break;
      case 1: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 3;
        str = "";
        paramInt = 2;
        break;
      case 2: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 4;
        str = "";
        paramInt = 3;
        break;
      case 3: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 5;
        str = "";
        paramInt = 4;
        break;
      case 4: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 6;
        str = "";
        paramInt = 5;
        break;
      case 5: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 7;
        str = "";
        paramInt = 6;
        break;
      case 6: 
        arrayOfString2[i] = decode(str);
        arrayOfString2 = arrayOfString1;
        i = 8;
        str = "";
        paramInt = 7;
        break;
      case 7: 
        arrayOfString2[i] = decode(str);
        messages = arrayOfString1;
        break decoding;
      }
    }
  }
}
