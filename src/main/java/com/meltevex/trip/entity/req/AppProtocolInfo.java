/*
 * Describes a protocol document by id, kind code, kind name, title and contents, all strings.
 * Getters return the stored references and setters overwrite without checks, so an unset field
 * reads as null.
 */
package com.meltevex.trip.entity.req;

public class AppProtocolInfo {

    private String Contents;
    private String Id;
    private String Kind;
    private String KindName;
    private String Title;

    public String getContents() {
        return Contents;
    }

    public String getId() {
        return Id;
    }

    public String getKind() {
        return Kind;
    }

    public String getKindName() {
        return KindName;
    }

    public String getTitle() {
        return Title;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setKind(String kind) {
        Kind = kind;
    }

    public void setKindName(String kindName) {
        KindName = kindName;
    }

    public void setTitle(String title) {
        Title = title;
    }

}
