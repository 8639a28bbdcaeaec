/*
 * Mutable value class holding six string header fields, with field-by-field equality, hashing and
 * a readable toString. The main constructor takes a bit mask that swaps chosen arguments for empty
 * strings before every field is checked for null.
 */
package app.report.model;


import java.util.Objects;

public final class HeadData {

    public String appname;

    public String project;

    public String client;

    public String address;

    public String contact;

    public String note;

    public HeadData() {
        // Mask 63 sets all six bits, so every field starts as an empty string.
        this(null, null, null, null, null, null, 63);
    }

    /**
     * Header of the given app name; the other fields start empty.
     */
    public HeadData(String appname) {
        // Mask 62 clears only bit 1, so appname is kept as given and a null appname throws.
        this(appname, null, null, null, null, null, 62);
    }

    /**
     * Bit 1 replaces appname, 2 project, 4 client, 8 address, 16 contact and 32 note with "". Any
     * field left unmasked must be non-null or requireNonNull throws.
     */
    public HeadData(String appname, String project, String client, String address, String contact, String note, int defaults) {
        appname = (defaults & 1) != 0 ? "" : appname;
        project = (defaults & 2) != 0 ? "" : project;
        client = (defaults & 4) != 0 ? "" : client;
        address = (defaults & 8) != 0 ? "" : address;
        contact = (defaults & 16) != 0 ? "" : contact;
        note = (defaults & 32) != 0 ? "" : note;
        Objects.requireNonNull(appname, "appname");
        Objects.requireNonNull(project, "project");
        Objects.requireNonNull(client, "client");
        Objects.requireNonNull(address, "address");
        Objects.requireNonNull(contact, "contact");
        Objects.requireNonNull(note, "note");
        this.appname = appname;
        this.project = project;
        this.client = client;
        this.address = address;
        this.contact = contact;
        this.note = note;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HeadData) {
                HeadData headData = (HeadData) other;
                if (Objects.equals(this.appname, headData.appname) && Objects.equals(this.project, headData.project) && Objects.equals(this.client, headData.client) && Objects.equals(this.address, headData.address) && Objects.equals(this.contact, headData.contact) && Objects.equals(this.note, headData.note)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String appname = this.appname;
        int result = (appname != null ? appname.hashCode() : 0) * 31;
        String project = this.project;
        result = (result + (project != null ? project.hashCode() : 0)) * 31;
        String client = this.client;
        result = (result + (client != null ? client.hashCode() : 0)) * 31;
        String address = this.address;
        result = (result + (address != null ? address.hashCode() : 0)) * 31;
        String contact = this.contact;
        result = (result + (contact != null ? contact.hashCode() : 0)) * 31;
        String note = this.note;
        return result + (note != null ? note.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("HeadData(appname=");
        builder.append(this.appname);
        builder.append(", project=");
        builder.append(this.project);
        builder.append(", client=");
        builder.append(this.client);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", contact=");
        builder.append(this.contact);
        builder.append(", note=");
        return builder.append(this.note).append(")").toString();
    }
}
