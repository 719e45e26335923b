/*
 * Plain data holder for one live-list entry: a nikeName string, an imageId int, a watchNumber
 * string and a watchIcon int. Values come from the four-argument constructor or the setters, with
 * no validation.
 */
package com.code.clkj.menggong.bean;

public class HotLIveLists {
    String nikeName;
    int imageId;
    String watchNumber;
    int watchIcon;

    /**
     * The no-argument constructor leaves both strings null and both ints zero until the setters
     * run.
     */
    public HotLIveLists(){

    }

    public HotLIveLists(String nikeName, int imageId, String watchNumber, int watchIcon) {
        this.nikeName = nikeName;
        this.imageId = imageId;
        this.watchNumber = watchNumber;
        this.watchIcon = watchIcon;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getWatchNumber() {
        return watchNumber;
    }

    public void setWatchNumber(String watchNumber) {
        this.watchNumber = watchNumber;
    }

    public int getWatchIcon() {
        return watchIcon;
    }

    public void setWatchIcon(int watchIcon) {
        this.watchIcon = watchIcon;
    }
}
