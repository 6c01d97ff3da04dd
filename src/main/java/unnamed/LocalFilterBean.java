/*
 * Holds one filter record: a long database key, an int id and version, plus path, label and source
 * strings. It is filled either through the six-argument constructor or through the empty one
 * followed by the setters.
 */
package unnamed;

public class LocalFilterBean {

    public long dbId;

    public int id;

    public int versionId;

    public String path;

    public String label;

    public String source;

    public LocalFilterBean(long dbId, int id, int versionId, String path, String label, String source) {
        this.dbId = dbId;
        this.id = id;
        this.versionId = versionId;
        this.path = path;
        this.label = label;
        this.source = source;
    }


    /**
     * The text shows only dbId, id, versionId and path, printed under the keys db_id and
     * version_id; label and source are left out, so two beans differing only in those print alike.
     */
    @Override
    public String toString() {
        return "LocalFilterBean{" +
                "db_id=" + dbId +
                ", id=" + id +
                ", version_id=" + versionId +
                ", path='" + path + '\'' +
                '}';
    }

    public long getDbId() {
        return dbId;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getSource() {
        return source;
    }

    public String getLabel() {
        return label;
    }

    public int getVersionId() {
        return versionId;
    }

    /**
     * These setters return void, so unlike FilterGroup's setters they cannot be chained.
     */
    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Leaves the numbers at zero and the strings null until the setters fill them.
     */
    public LocalFilterBean() {
    }
}
