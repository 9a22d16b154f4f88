package com.rennovo.sonicsmarterstvboxapp.model;

public class SortingModelClass {
    private String sortingCategoryID = "";
    private String sortingCategoryName = "";
    private String sortingUserID = "";
    private String sortingStreamType = "";
    private String sortingType = "";
    private Integer sortingPos = 0;
    private Long sortingTimeStamp = 0L;

    public String getSortingCategoryID() { return sortingCategoryID; }
    public void setSortingCategoryID(String v) { sortingCategoryID = v; }
    public String getSortingCategoryName() { return sortingCategoryName; }
    public void setSortingCategoryName(String v) { sortingCategoryName = v; }
    public String getSortingUserID() { return sortingUserID; }
    public void setSortingUserID(String v) { sortingUserID = v; }
    public String getSortingStreamType() { return sortingStreamType; }
    public void setSortingStreamType(String v) { sortingStreamType = v; }
    public String getSortingType() { return sortingType; }
    public void setSortingType(String v) { sortingType = v; }
    public Integer getSortingPos() { return sortingPos; }
    public void setSortingPos(Integer v) { sortingPos = v; }
    public Long getSortingTimeStamp() { return sortingTimeStamp; }
    public void setSortingTimeStamp(Long v) { sortingTimeStamp = v; }
}
