/*
 * Holds one building record with its type, room count, description, manager and campus, plus
 * create and modify audit values. Every field is a public String with a matching getter and
 * setter, so code can read or write the fields directly without the accessors. Nothing is
 * initialised, so any field not filled reads as null.
 */
package lib.goaltall.core.db;

public class Dromstory {

    public String id;
    public String buildname;
    public String buildtype;
    /**
     * The room count is text, not a number, so callers must parse it and handle null or
     * non-numeric values themselves.
     */
    public String roomcount;
    /**
     * Both timestamps are kept as raw text; nothing here parses or checks their format.
     */
    public String createTime;
    public String modifyTime;
    public String createUser;
    public String modifyUser;
    public String buildintroduce;
    /**
     * The manager is described by three separate fields, and nothing keeps the number, name and id
     * consistent with each other.
     */
    public String managerNumber;
    public String managerName;
    public String managerId;
    public String campusName;


    public String getManagerId () {
        return managerId;
    }

    public void setManagerId ( String managerId ) {
        this.managerId = managerId;
    }

    public String getBuildintroduce () {
        return buildintroduce;
    }

    public void setBuildintroduce ( String buildintroduce ) {
        this.buildintroduce = buildintroduce;
    }

    public String getManagerNumber () {
        return managerNumber;
    }

    public void setManagerNumber ( String managerNumber ) {
        this.managerNumber = managerNumber;
    }

    public String getCampusName () {
        return campusName;
    }

    public void setCampusName ( String campusName ) {
        this.campusName = campusName;
    }

    public String getManagerName () {
        return managerName;
    }

    public void setManagerName ( String managerName ) {
        this.managerName = managerName;
    }

    public String getId () {
        return id;
    }

    public void setId ( String id ) {
        this.id = id;
    }

    public String getBuildtype () {
        return buildtype;
    }

    public void setBuildtype ( String buildtype ) {
        this.buildtype = buildtype;
    }

    public String getBuildname () {
        return buildname;
    }

    public void setBuildname ( String buildname ) {
        this.buildname = buildname;
    }

    public String getCreateTime () {
        return createTime;
    }

    public void setCreateTime ( String createTime ) {
        this.createTime = createTime;
    }

    public String getModifyTime () {
        return modifyTime;
    }

    public void setModifyTime ( String modifyTime ) {
        this.modifyTime = modifyTime;
    }

    public String getModifyUser () {
        return modifyUser;
    }

    public void setModifyUser ( String modifyUser ) {
        this.modifyUser = modifyUser;
    }

    public String getRoomcount () {
        return roomcount;
    }

    public void setRoomcount ( String roomcount ) {
        this.roomcount = roomcount;
    }

    public String getCreateUser () {
        return createUser;
    }

    public void setCreateUser ( String createUser ) {
        this.createUser = createUser;
    }
}
