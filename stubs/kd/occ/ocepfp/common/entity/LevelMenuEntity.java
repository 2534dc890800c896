// Stand-in for the mobile page framework's entry of a tree menu, with its children.
package kd.occ.ocepfp.common.entity;

import java.util.List;

public class LevelMenuEntity {
    private String id;
    private String key;
    private String name;
    private String parent;
    private String level;
    private String icon;
    private List<LevelMenuEntity> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<LevelMenuEntity> getChildren() {
        return children;
    }

    public void setChildren(List<LevelMenuEntity> children) {
        this.children = children;
    }

    @Override
    public String toString() {
        return name + "(id=" + id + " key=" + key + " parent=" + parent + " level=" + level + " icon=" + icon + ")"
                + (children == null ? "" : children);
    }
}
