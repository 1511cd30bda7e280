package CysaRen;

import io.netty.buffer.Unpooled;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;

public class SignEditScreen extends GuiScreen
{
    private static final Logger LOGGER = LogManager.getLogger();
    private SignTextField lineField;
    private SignTextField textArea;
    private final NameSource parentScreen;
    private ButtonWidget doneButton;
    private ButtonWidget cancelButton;
    private static final String[] strings = new String[] {decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};

    public SignEditScreen(NameSource parent)
    {
        this.parentScreen = parent;
    }

    /**
     * XOR-decodes a string with a repeating five-value key.
     */
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();

        for (int i = 0; i < chars.length; i++)
        {
            int key;

            switch (i % 5)
            {
                case 0:
                    key = 50;
                    break;
                case 1:
                    key = 107;
                    break;
                case 2:
                    key = 56;
                    break;
                case 3:
                    key = 89;
                    break;
                default:
                    key = 98;
                    break;
            }

            chars[i] = (char) (chars[i] ^ key);
        }

        return new String(chars).intern();
    }

    @Override
    public void updateScreen()
    {
        this.lineField.update();
    }

    @Override
    public void initGui()
    {
        Keyboard.enableRepeatEvents(true);
        this.buttons.clear();
        this.buttons.add(this.doneButton = new ButtonWidget(0, this.width / 2 - 4 - 150, this.height / 4 + 120 + 12, 150, 20, I18n.format(strings[1])));
        this.buttons.add(this.cancelButton = new ButtonWidget(1, this.width / 2 + 4, this.height / 4 + 120 + 12, 150, 20, I18n.format(strings[0])));
        this.lineField = new SignTextField(this.fontRenderer, this.width / 2 - 150, 50, 300, 20);
        this.lineField.setMaxStringLength(32767);
        this.lineField.setFocused(true);
        this.lineField.setText(this.parentScreen.getData());
        
        this.textArea = new SignTextField(this.fontRenderer, this.width / 2 - 150, 150, 300, 20);
        this.textArea.setMaxStringLength(32767);
        this.textArea.setEnabled(false);
        this.textArea.setText(this.parentScreen.getData());
        
        if (this.parentScreen.getState() != null)
        {
            this.textArea.setText(this.parentScreen.getState().getPlainText());
        }
        
        this.doneButton.enabled = this.lineField.getText().trim().length() > 0;
    }

    /**
     * Called when the screen is unloaded. Used to disable keyboard repeat events
     */
    @Override
    public void onGuiClosed()
    {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    protected void buttonPressed(ButtonWidget button)
    {
        if (!button.enabled)
        {
            return;
        }

        if (button.buttonId == 1)
        {
            this.game.displayGuiScreen((GuiScreen)null);
        }
        else if (button.buttonId == 0)
        {
            PacketBuffer packetbuffer = new PacketBuffer(Unpooled.buffer());

            try
            {
                packetbuffer.writeByte(this.parentScreen.getType());
                this.parentScreen.writeTo(packetbuffer);
                packetbuffer.writeString(this.lineField.getText());
                this.game.player.connection.sendPacket(new CustomPayloadPacket(strings[3], packetbuffer));
            }
            catch (Exception exception)
            {
                LOGGER.error(strings[2], exception);
            }
            finally
            {
                packetbuffer.release();
            }

            this.game.displayGuiScreen((GuiScreen)null);
        }
    }

    /**
     * Fired when a key is typed. This is the equivalent of
     * KeyListener.keyTyped(KeyEvent e).
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode)
    {
        this.lineField.keyTyped(typedChar, keyCode);
        this.textArea.keyTyped(typedChar, keyCode);
        this.doneButton.enabled = this.lineField.getText().trim().length() > 0;

        if (keyCode == 28 || keyCode == 156)
        {
            this.buttonPressed(this.doneButton);
        }

        if (keyCode == 1)
        {
            this.buttonPressed(this.cancelButton);
        }
    }

    @Override
    protected void mouseClicked(int x, int y, int mouseEvent)
    {
        super.mouseClicked(x, y, mouseEvent);
        this.lineField.mouseClicked(x, y, mouseEvent);
        this.textArea.mouseClicked(x, y, mouseEvent);
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, I18n.format(strings[6]), this.width / 2, 20, 16777215);
        this.drawString(this.fontRenderer, I18n.format(strings[10]), this.width / 2 - 150, 37, 10526880);
        this.lineField.draw();
        int count = 0;
        int start = 75;
        this.drawString(this.fontRenderer, I18n.format(strings[5]), this.width / 2 - 150, start + count++ * this.fontRenderer.fontHeight, 10526880);
        this.drawString(this.fontRenderer, I18n.format(strings[8]), this.width / 2 - 150, start + count++ * this.fontRenderer.fontHeight, 10526880);
        this.drawString(this.fontRenderer, I18n.format(strings[9]), this.width / 2 - 150, start + count++ * this.fontRenderer.fontHeight, 10526880);
        this.drawString(this.fontRenderer, I18n.format(strings[4]), this.width / 2 - 150, start + count++ * this.fontRenderer.fontHeight, 10526880);
        this.drawString(this.fontRenderer, "", this.width / 2 - 150, start + count++ * this.fontRenderer.fontHeight, 10526880);
        
        if (this.textArea.getText().length() > 0)
        {
            this.drawString(this.fontRenderer, I18n.format(strings[7]), this.width / 2 - 150, start + count * this.fontRenderer.fontHeight + 16, 10526880);
            this.textArea.draw();
        }

        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
