// Stand-in for Minecraft (the host): a baked model part, its pose and its children; nothing is drawn.
package net.minecraft.client.model.geom;

import java.util.Map;

public class ModelPart {
    private final Map<String, ModelPart> children;
    public float x, y, z, xRot, yRot, zRot;

    public ModelPart(Map<String, ModelPart> children) {
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new IllegalArgumentException("Can't find part " + name);
        return child;
    }
}
