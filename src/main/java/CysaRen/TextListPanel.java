package CysaRen;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class TextListPanel extends DrawHelper
{
    public void renderLines(GameClient minecraft, int i, int j)
    {
        int flag = Config.debugLevel;
        if(!visible)
        {
            return;
        }
        GL11.glEnable(GL11.GL_BLEND);
        client.BlendState.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        renderBorder(minecraft, i, j);
        // Example: centerY 20, boxHeight 40, borderSize 4 and three lines give 20 + 20 + 2 - 15 =
        // 27, so the lines sit at 27, 37 and 47.
        int k = centerY + boxHeight / 2 + borderSize / 2 - (lines.size() * 10) / 2;
        for(int l = 0; l < lines.size(); l++)
        {
            if(shadowed)
            {
                drawCenteredString(font, (String)lines.get(l), centerX + boxWidth / 2, k + l * 10, textColor);
            }
            // Shadowed panels draw centred on the box middle and others left-aligned at centerX; a
            // non-zero Config.debugLevel adds the left-aligned copy and stops after the first
            // line.
            if(!shadowed || flag != 0)
            {
                drawString(font, (String)lines.get(l), centerX, k + l * 10, textColor);
            }
            if(flag != 0)
            {
                break;
            }
        }

    }

    protected void renderBorder(GameClient minecraft, int i, int j)
    {
        if(!bordered)
        {
            return;
        } else
        {
            int k = boxWidth + borderSize * 2;
            int l = boxHeight + borderSize * 2;
            int i1 = centerX - borderSize;
            int j1 = centerY - borderSize;
            // The fill covers the box grown by borderSize on every side, so a 100 by 20 box with
            // border 2 fills 104 by 24; top and left edges use edgeColorA, bottom and right
            // edgeColorB.
            drawRect(i1, j1, i1 + k, j1 + l, borderColor);
            drawHorizontalLine(i1, i1 + k, j1, edgeColorA);
            drawHorizontalLine(i1, i1 + k, j1 + l, edgeColorB);
            drawVerticalLine(i1, j1, j1 + l, edgeColorA);
            drawVerticalLine(i1 + k, j1, j1 + l, edgeColorB);
            return;
        }
    }


    protected int boxWidth;
    protected int boxHeight;
    public int centerX;
    public int centerY;
    private List lines;
    private boolean shadowed;
    public boolean visible;
    private boolean bordered;
    private int textColor;
    private int borderColor;
    private int edgeColorA;
    private int edgeColorB;
    private FontRenderer font;
    private int borderSize;
}
