/*
 * Mutable holder of display settings whose setters store a value and return the same instance, so
 * calls can be chained in any order before the values are read back through the getters. The
 * fields are also public, so they can be set directly, which skips the processing done in setText.
 */
package unnamed;

/**
 * SettingsBuilder - 流式构建器
 */
public class SettingsBuilder {

    public String name;
    public int height;
    public String text;
    public int rotation;
    public int width;
    public int depth;
    public boolean visible;

    // Setters - 链式调用，返回 this
    public SettingsBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public SettingsBuilder setText(String text) {
        // 去除所有空格
        this.text = text.replaceAll(" ", "");
        return this;
    }

    public SettingsBuilder setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    public SettingsBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public SettingsBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public SettingsBuilder setDepth(int depth) {
        this.depth = depth;
        return this;
    }

    public SettingsBuilder setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /**
     * Nothing is stored, so visibility changes only through setVisible.
     */
    public SettingsBuilder setHidden(boolean hidden) {
        // 参数被忽略
        return this;
    }

    // Getters
    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public int getRotation() {
        return rotation;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getDepth() {
        return depth;
    }

    public boolean isVisible() {
        return visible;
    }
}
