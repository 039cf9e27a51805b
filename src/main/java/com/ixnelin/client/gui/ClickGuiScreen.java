/*
 * Draws a two-panel module menu for the CLIENT and VISUAL categories, a row of theme colour
 * swatches below it, and, while the drag-HUD module is enabled, a movable box with scale buttons
 * for every HUD element. Each render pass clears the row, swatch and scale-control lists and
 * refills them as hit boxes, and the mouse handlers test clicks against whatever the last frame
 * stored. Clicks toggle modules, run their secondary action, start key binding, set the theme
 * colour, start a HUD drag or change a HUD scale. Each result is written to statusText, which the
 * footer shows when nothing is hovered.
 */
package com.ixnelin.client.gui;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.hud.HudElement;
import com.ixnelin.client.hud.HudLayout;
import com.ixnelin.client.hud.HudRenderUtil;
import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;
import com.ixnelin.client.module.impl.DragHudModule;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public final class ClickGuiScreen extends class_437 {
    private static final int PANEL_WIDTH = 184;
    private static final int HEADER_HEIGHT = 24;
    private static final int ROW_HEIGHT = 19;
    private static final int GAP = 12;
    private static final int RADIUS = 6;
    private static final int SWATCH_SIZE = 15;
    private static final int SWATCH_GAP = 6;
    /**
     * Colours are ARGB ints; the high byte is alpha, so 0xD8 keeps the panel body mostly opaque.
     */
    private static final int PANEL = 0xD807080C;
    private static final int PANEL_BORDER = 0xAA2B3038;
    private static final int HEADER = 0xB80B0D12;

    /**
     * Hit boxes rebuilt on every frame by the render helpers and read by the mouse handlers and
     * hover lookups.
     */
    private final List<Row> rows = new ArrayList<>();
    private final List<ColorSwatch> swatches = new ArrayList<>();
    private final List<HudScaleControl> hudScaleControls = new ArrayList<>();
    /**
     * Footer text shown when nothing is hovered; each successful click replaces it with a short
     * result.
     */
    private String statusText = KozaI18n.t("clickgui.hint");
    /**
     * Non-null only between a middle click on a toggleable row and the next key press, which is
     * taken as that module's bind.
     */
    private Module bindingModule;
    /**
     * Set when a left click lands on a HUD box and cleared on any mouse release; the offsets are
     * the cursor's position inside that box at grab time.
     */
    private HudElement draggingElement;
    private int dragOffsetX;
    private int dragOffsetY;

    public ClickGuiScreen() {
        super(class_2561.method_43470("IxneLin"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Cleared first so that hit boxes from the previous frame's layout cannot match after a
        // resize or a change in module visibility.
        this.rows.clear();
        this.swatches.clear();
        this.hudScaleControls.clear();
        // Dims the whole screen; the background override below is empty, so this fill takes its
        // place.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x66000000);

        List<ModuleCategory> categories = List.of(ModuleCategory.CLIENT, ModuleCategory.VISUAL);
        Map<ModuleCategory, List<Module>> byCategory = modulesByCategory();
        // With two categories this is 2 * 184 + 12 = 380 px, and left centres that width but never
        // drops below 10.
        int totalWidth = categories.size() * PANEL_WIDTH + (categories.size() - 1) * GAP;
        int left = Math.max(10, (this.field_22789 - totalWidth) / 2);
        int maxHeight = maxPanelHeight(categories, byCategory);
        // Reserves 58 px under the panels for the palette and footer. For height 240 and panels
        // 105 high, 77 / 2 = 38 is the smaller value, so top is 38; for height 150 the value is
        // -13, the min picks -13 and the clamp raises top to 24.
        int top = Math.max(24, Math.min((this.field_22790 - maxHeight - 58) / 2, this.field_22790 - maxHeight - 58));

        // renderPanels returns the same tallest height that maxPanelHeight gave, measured while
        // drawing.
        maxHeight = renderPanels(context, mouseX, mouseY, categories, byCategory, left, top);
        int paletteY = top + maxHeight + 9;
        renderPalette(context, mouseX, mouseY, left, paletteY, totalWidth);
        // Drag boxes are drawn after the panels so they sit on top, and only this call registers
        // scale controls, so those controls exist only while drag HUD is on.
        if (isDragHudEnabled()) {
            renderHudDragBoxes(context, mouseX, mouseY);
        }

        context.method_25300(this.field_22793, "IxneLin", this.field_22789 / 2, top - 18, 0xFFFFFFFF);

        Module hovered = hoveredModule(mouseX, mouseY);
        HudRenderUtil.ThemeColor hoveredColor = hoveredColor(mouseX, mouseY);
        HudScaleControl hoveredScaleControl = hoveredHudScaleControl(mouseX, mouseY);
        // Footer precedence: a hovered module row first, then a colour swatch, then a scale
        // button, otherwise the last status.
        String footer = this.statusText;
        if (hovered != null) {
            footer = hovered.getName() + " - " + hovered.getDescription();
        } else if (hoveredColor != null) {
            footer = KozaI18n.t("clickgui.color") + ": " + hoveredColor.displayName();
        } else if (hoveredScaleControl != null) {
            footer = hoveredScaleControl.element.getDisplayName() + " " + KozaI18n.t("clickgui.scale") + ": " + scalePercent(HudLayout.scale(hoveredScaleControl.element));
        }
        // Keeps 12 px clear on each side of the centred footer.
        footer = trim(footer, this.field_22789 - 24);
        context.method_25300(this.field_22793, footer, this.field_22789 / 2, paletteY + 24, HudRenderUtil.TEXT_DIM);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Left empty so that no background is drawn apart from the dim fill at the start of render.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Left clicks check scale buttons first, then swatches, so those controls take a click
        // before the drag boxes and module rows beneath them.
        if (button == 0) {
            for (HudScaleControl control : this.hudScaleControls) {
                if (isInside(mouseX, mouseY, control.x, control.y, control.width, control.height)) {
                    changeHudScale(control.element, control.direction);
                    return true;
                }
            }
            for (ColorSwatch swatch : this.swatches) {
                if (isInside(mouseX, mouseY, swatch.x, swatch.y, swatch.size, swatch.size)) {
                    HudRenderUtil.setThemeColor(swatch.color);
                    this.statusText = KozaI18n.t("clickgui.color") + ": " + swatch.color.displayName();
                    return true;
                }
            }
        }

        // Stores where inside the box the cursor grabbed it: a box at x = 100 clicked at 110 gives
        // offset 10, so dragging to 150 moves the box to 140.
        if (button == 0 && isDragHudEnabled()) {
            for (HudElement element : HudElement.values()) {
                int x = HudLayout.x(element);
                int y = HudLayout.y(element);
                if (isInside(mouseX, mouseY, x, y, HudLayout.width(element), HudLayout.height(element))) {
                    this.draggingElement = element;
                    this.dragOffsetX = (int) mouseX - x;
                    this.dragOffsetY = (int) mouseY - y;
                    this.statusText = "DragHUD: " + element.getDisplayName() + " " + scalePercent(HudLayout.scale(element));
                    return true;
                }
            }
        }

        // Left click toggles, right click calls the module's secondary action and shows its
        // display info, middle click arms binding; any other button falls through to the base
        // handler.
        for (Row row : this.rows) {
            if (isInside(mouseX, mouseY, row.x, row.y, row.width, row.height)) {
                if (button == 0) {
                    row.module.toggle();
                    this.statusText = row.module.getName() + " " + KozaI18n.t(row.module.isEnabled() ? "state.enabled" : "state.disabled");
                    return true;
                }
                if (button == 1) {
                    row.module.onSecondaryClick();
                    this.statusText = row.module.getName() + " " + KozaI18n.t("clickgui.mode") + ": " + row.module.getDisplayInfo();
                    return true;
                }
                // Middle click on a module that cannot be toggled falls through to the base
                // handler.
                if (button == 2 && row.module.isToggleable()) {
                    this.bindingModule = row.module;
                    this.statusText = KozaI18n.t("clickgui.bind_prompt_before") + " " + row.module.getName() + " " + KozaI18n.t("clickgui.bind_prompt_after");
                    return true;
                }
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // Subtracting the grab offset keeps the grabbed point under the cursor; the screen size is
        // passed so HudLayout can use the bounds.
        if (button == 0 && this.draggingElement != null) {
            HudLayout.move(this.draggingElement, (int) mouseX - this.dragOffsetX, (int) mouseY - this.dragOffsetY, this.field_22789, this.field_22790);
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Any button's release ends a drag, not only the left button.
        this.draggingElement = null;
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // While a module waits for a bind, the next key is always taken for it, and binding ends
        // after that one key. Escape, backspace and delete clear the bind to GLFW_KEY_UNKNOWN
        // instead of closing the screen.
        if (this.bindingModule != null) {
            if (keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == GLFW.GLFW_KEY_BACKSPACE || keyCode == GLFW.GLFW_KEY_DELETE) {
                this.bindingModule.setKeyCode(GLFW.GLFW_KEY_UNKNOWN);
                this.statusText = this.bindingModule.getName() + " " + KozaI18n.t("clickgui.bind_cleared");
            } else {
                this.bindingModule.setKeyCode(keyCode);
                this.statusText = this.bindingModule.getName() + " " + KozaI18n.t("common.bind") + ": " + this.bindingModule.getKeyName();
            }
            this.bindingModule = null;
            return true;
        }
        // Outside binding mode, Escape or right Shift closes the screen.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == GLFW.GLFW_KEY_RIGHT_SHIFT) {
            this.method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    private int renderPanels(class_332 context, int mouseX, int mouseY, List<ModuleCategory> categories, Map<ModuleCategory, List<Module>> byCategory, int left, int top) {
        int maxHeight = 0;
        for (int category = 0; category < categories.size(); category++) {
            ModuleCategory current = categories.get(category);
            List<Module> modules = byCategory.getOrDefault(current, List.of());
            // Panels sit side by side, each 196 px (184 plus the 12 px gap) to the right of the
            // previous one.
            int panelX = left + category * (PANEL_WIDTH + GAP);
            int panelHeight = panelHeight(modules.size());
            maxHeight = Math.max(maxHeight, panelHeight);
            // A fill 1 px larger on every side, with a radius one larger, shows as a 1 px border
            // around the body drawn next.
            HudRenderUtil.roundedFill(context, panelX - 1, top - 1, PANEL_WIDTH + 2, panelHeight + 2, RADIUS + 1, PANEL_BORDER);
            HudRenderUtil.roundedFill(context, panelX, top, PANEL_WIDTH, panelHeight, RADIUS, PANEL);
            HudRenderUtil.roundedFill(context, panelX, top, PANEL_WIDTH, HEADER_HEIGHT, RADIUS, HEADER);
            // The header fill is rounded at all four corners; this plain rectangle from RADIUS
            // down covers its lower corners so the header joins the body squarely.
            context.method_25294(panelX, top + RADIUS, panelX + PANEL_WIDTH, top + HEADER_HEIGHT, HEADER);
            // Accent underline inset by RADIUS + 1 on each side so it stays clear of the rounded
            // panel edge.
            context.method_25294(panelX + RADIUS + 1, top + HEADER_HEIGHT - 1, panelX + PANEL_WIDTH - RADIUS - 1, top + HEADER_HEIGHT, HudRenderUtil.accentSoft());
            context.method_25303(this.field_22793, current.getDisplayName(), panelX + 8, top + 7, 0xFFFFFFFF);
            // Visible module count, drawn near the right edge of the header.
            context.method_25303(this.field_22793, String.valueOf(modules.size()), panelX + PANEL_WIDTH - 16, top + 7, HudRenderUtil.TEXT_DIM);

            // Rows start 4 px below the header and step by ROW_HEIGHT while each box is 2 px
            // shorter, leaving a 2 px gap between rows.
            int y = top + HEADER_HEIGHT + 4;
            for (Module module : modules) {
                renderRow(context, mouseX, mouseY, module, panelX, y);
                // The hit box matches the box renderRow draws: 5 px inset, 174 px wide and 17 px
                // high.
                this.rows.add(new Row(module, panelX + 5, y, PANEL_WIDTH - 10, ROW_HEIGHT - 2));
                y += ROW_HEIGHT;
            }
        }
        return maxHeight;
    }

    private void renderRow(class_332 context, int mouseX, int mouseY, Module module, int panelX, int y) {
        boolean hover = isInside(mouseX, mouseY, panelX + 5, y, PANEL_WIDTH - 10, ROW_HEIGHT - 2);
        // Enabled rows get a darker opaque base and disabled ones a faint one; hovering swaps in a
        // lighter shade of each.
        int baseColor = module.isEnabled() ? 0xCC171A22 : 0x66000000;
        if (hover) {
            baseColor = module.isEnabled() ? 0xE0212630 : 0xAA11141A;
        }
        // The right-hand label is on/off for toggleable modules, an open marker otherwise, and any
        // non-empty display info takes its place.
        String right = module.isToggleable()
            ? KozaI18n.t(module.isEnabled() ? "state.on_short" : "state.off_short")
            : KozaI18n.t("state.open_short");
        String info = module.getDisplayInfo();
        if (!info.isEmpty()) {
            right = info;
        }
        right = trim(right, 72);
        int rightWidth = this.field_22793.method_1727(right);
        // The name gets whatever the right label leaves, but at least 18 px: a right label 20 px
        // wide leaves 184 - 20 - 31 = 133 px.
        String left = trim(module.getName(), Math.max(18, PANEL_WIDTH - rightWidth - 31));
        HudRenderUtil.roundedFill(context, panelX + 5, y, PANEL_WIDTH - 10, ROW_HEIGHT - 2, RADIUS - 2, baseColor);
        // A 2 px bar along the bottom of the row, in the accent colour only while the module is
        // enabled.
        HudRenderUtil.roundedFill(context, panelX + 5, y + ROW_HEIGHT - 4, PANEL_WIDTH - 10, 2, 2, module.isEnabled() ? HudRenderUtil.accent() : 0x444B5563);
        context.method_25303(this.field_22793, left, panelX + 12, y + 5, module.isEnabled() ? 0xFFFFFFFF : 0xFFE8EEF4);
        context.method_25303(this.field_22793, right, panelX + PANEL_WIDTH - rightWidth - 10, y + 5, module.isEnabled() ? HudRenderUtil.accent() : 0xFFB4A8CC);
    }

    private void renderPalette(class_332 context, int mouseX, int mouseY, int left, int y, int totalWidth) {
        HudRenderUtil.ThemeColor[] colors = HudRenderUtil.ThemeColor.values();
        // With eight colours this is 8 * 15 + 7 * 6 + 16 = 178 px. The palette is centred under
        // the panels.
        int paletteWidth = colors.length * SWATCH_SIZE + (colors.length - 1) * SWATCH_GAP + 16;
        // Centred within the panels' total width: with 380 px of panels and 178 px of palette, x
        // is left + 101.
        int x = left + (totalWidth - paletteWidth) / 2;

        HudRenderUtil.roundedFill(context, x, y, paletteWidth, 23, RADIUS, 0xAA07080C);
        int swatchX = x + 8;
        for (HudRenderUtil.ThemeColor color : colors) {
            boolean active = color == HudRenderUtil.themeColor();
            boolean hover = isInside(mouseX, mouseY, swatchX, y + 4, SWATCH_SIZE, SWATCH_SIZE);
            // Outline priority: the active colour is bright even when hovered, then hover, then a
            // faint default.
            int outline = active ? 0xFFEDEFF5 : hover ? 0xAAB8C0CE : 0x664B5563;
            HudRenderUtil.roundedFill(context, swatchX - 2, y + 2, SWATCH_SIZE + 4, SWATCH_SIZE + 4, RADIUS - 1, outline);
            HudRenderUtil.roundedFill(context, swatchX, y + 4, SWATCH_SIZE, SWATCH_SIZE, RADIUS - 2, color.accent());
            if (active) {
                // A dark inner square marks the current theme colour.
                HudRenderUtil.roundedFill(context, swatchX + 4, y + 8, 7, 7, 2, 0xCC07080C);
            }
            // The hit box is the inner swatch only; the 2 px outline ring around it does not
            // count.
            this.swatches.add(new ColorSwatch(color, swatchX, y + 4, SWATCH_SIZE));
            swatchX += SWATCH_SIZE + SWATCH_GAP;
        }
    }

    private void renderHudDragBoxes(class_332 context, int mouseX, int mouseY) {
        for (HudElement element : HudElement.values()) {
            int x = HudLayout.x(element);
            int y = HudLayout.y(element);
            int width = HudLayout.width(element);
            int height = HudLayout.height(element);
            boolean hover = isInside(mouseX, mouseY, x, y, width, height);
            HudRenderUtil.roundedFill(context, x, y, width, height, 5, hover ? 0x88323A46 : 0x5510141B);
            context.method_25294(x + 4, y, x + width - 4, y + 1, HudRenderUtil.accent());
            context.method_25303(this.field_22793, element.getDisplayName(), x + 5, y + 6, HudRenderUtil.TEXT);
            // The scale line sits 12 px above the box bottom, but never higher than 16 px below
            // its top, so short boxes keep it under the name.
            context.method_25303(this.field_22793, scalePercent(HudLayout.scale(element)), x + 5, y + Math.max(16, height - 12), HudRenderUtil.TEXT_DIM);
            // Two 13 px buttons in the top-right corner, minus 33 px and plus 17 px from the right
            // edge, leaving 3 px between them.
            renderHudScaleButton(context, mouseX, mouseY, element, x + width - 33, y + 4, "-", -1);
            renderHudScaleButton(context, mouseX, mouseY, element, x + width - 17, y + 4, "+", 1);
        }
    }

    private void renderHudScaleButton(class_332 context, int mouseX, int mouseY, HudElement element, int x, int y, String label, int direction) {
        int size = 13;
        // Minus is drawn active only above 0.56 and plus only below 1.79; at exactly those values
        // the button is greyed, and this flag only picks colours and hover highlight.
        boolean enabled = direction < 0 ? HudLayout.scale(element) > 0.56F : HudLayout.scale(element) < 1.79F;
        boolean hover = enabled && isInside(mouseX, mouseY, x, y, size, size);
        int color = enabled ? (hover ? 0xDD222833 : 0xBB11141A) : 0x6630353E;
        HudRenderUtil.roundedFill(context, x, y, size, size, 4, color);
        context.method_25300(this.field_22793, label, x + size / 2, y + 3, enabled ? HudRenderUtil.accent() : HudRenderUtil.TEXT_DIM);
        // The control is registered whether or not it is drawn as active.
        this.hudScaleControls.add(new HudScaleControl(element, direction, x, y, size, size));
    }

    private boolean isDragHudEnabled() {
        // A null result, meaning no such module is registered, counts as disabled.
        DragHudModule dragHud = IxneLinClient.MODULES.get(DragHudModule.class);
        return dragHud != null && dragHud.isEnabled();
    }

    /**
     * Hidden modules are skipped, and a category with no visible modules gets no entry, which is
     * why callers read with getOrDefault.
     */
    private Map<ModuleCategory, List<Module>> modulesByCategory() {
        Map<ModuleCategory, List<Module>> result = new EnumMap<>(ModuleCategory.class);
        for (Module module : IxneLinClient.MODULES.all()) {
            if (!module.isVisible()) {
                continue;
            }
            result.computeIfAbsent(module.getCategory(), unused -> new ArrayList<>()).add(module);
        }
        return result;
    }

    /**
     * Measures the tallest panel before anything is drawn, so render can place the panels
     * vertically.
     */
    private int maxPanelHeight(List<ModuleCategory> categories, Map<ModuleCategory, List<Module>> byCategory) {
        int maxHeight = 0;
        for (ModuleCategory category : categories) {
            maxHeight = Math.max(maxHeight, panelHeight(byCategory.getOrDefault(category, List.of()).size()));
        }
        return maxHeight;
    }

    private static int panelHeight(int modules) {
        // Header, rows and a bottom margin of RADIUS + 2: three modules give 24 + 57 + 8 = 89 px.
        return HEADER_HEIGHT + modules * ROW_HEIGHT + RADIUS + 2;
    }

    /**
     * Returns the first row whose box contains the point, or null when none does.
     */
    private Module hoveredModule(double mouseX, double mouseY) {
        for (Row row : this.rows) {
            if (isInside(mouseX, mouseY, row.x, row.y, row.width, row.height)) {
                return row.module;
            }
        }
        return null;
    }

    private HudRenderUtil.ThemeColor hoveredColor(double mouseX, double mouseY) {
        for (ColorSwatch swatch : this.swatches) {
            if (isInside(mouseX, mouseY, swatch.x, swatch.y, swatch.size, swatch.size)) {
                return swatch.color;
            }
        }
        return null;
    }

    private HudScaleControl hoveredHudScaleControl(double mouseX, double mouseY) {
        for (HudScaleControl control : this.hudScaleControls) {
            if (isInside(mouseX, mouseY, control.x, control.y, control.width, control.height)) {
                return control;
            }
        }
        return null;
    }

    private void changeHudScale(HudElement element, int direction) {
        // The screen size is passed along to HudLayout; the status line then shows the scale
        // HudLayout reports afterwards.
        HudLayout.changeScale(element, direction, this.field_22789, this.field_22790);
        this.statusText = element.getDisplayName() + " " + KozaI18n.t("clickgui.scale") + ": " + scalePercent(HudLayout.scale(element));
    }

    private static String scalePercent(float scale) {
        // Rounds to a whole percent: 0.756 becomes 76%.
        return Math.round(scale * 100.0F) + "%";
    }

    /**
     * Drops one character at a time until the text plus an ellipsis fits; if even "..." alone is
     * too wide, the loop empties the text and "..." is returned regardless.
     */
    private String trim(String text, int maxWidth) {
        if (this.field_22793.method_1727(text) <= maxWidth) {
            return text;
        }
        String value = text;
        while (!value.isEmpty() && this.field_22793.method_1727(value + "...") > maxWidth) {
            value = value.substring(0, value.length() - 1);
        }
        return value + "...";
    }

    private static boolean isInside(double mouseX, double mouseY, int x, int y, int width, int height) {
        // Both edges are inclusive, so a box of width 15 accepts 16 pixel columns.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    /**
     * Hit box for one module row, built during render.
     */
    private record Row(Module module, int x, int y, int width, int height) {
    }

    /**
     * Hit box for one theme swatch, square by construction.
     */
    private record ColorSwatch(HudRenderUtil.ThemeColor color, int x, int y, int size) {
    }

    /**
     * Hit box for a scale button; direction is -1 for minus and 1 for plus.
     */
    private record HudScaleControl(HudElement element, int direction, int x, int y, int width, int height) {
    }
}
