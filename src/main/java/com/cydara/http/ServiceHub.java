/*
 * Picks which base address to try next for one service, identified by mark, from the address list
 * ServicePath holds for it. Callers take an address from getNextPath and, after a failure, call
 * addRunedPath so that address is skipped on the next pick; clearAllPath forgets every tried
 * address. getType selects the strategy: GS_ORDINARY chooses by language, and
 * GS_LESS_AND_EQUAL_FOUR reads serviceCount as a bitmask of usable addresses. A null result means
 * no address was chosen.
 */
package com.cydara.http;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ServiceHub {
    public static final int GS_ORDINARY = 0;//普通
    public static final int GS_LESS_AND_EQUAL_FOUR = 1;//小于等于四，线程竞价
    /**
     * 已经使用过的地址，只作记录用
     */
    private List<String> runedPaths = new ArrayList<>();

    /**
     * 原生数据，正则拆分后数据
     */
    private List<String> httpPaths = new ArrayList<>();//地址
    /**
     * 当前地址
     */
    private String CurrenBasePath;//当前的地址
    /**
     * 随机取值
     */
    private Random random = new Random();

    /**
     * Key passed to ServicePath.getPaths; HttpSender also reads it to decide on extra query
     * parameters.
     */
    private int mark;

    private String language;

    /**
     * Only the low byte is read, as a four-bit mask: 0x08 is the first address, 0x04 the second,
     * 0x02 the third and 0x01 the fourth, so 0x0F means all four.
     */
    private int serviceCount;//记录服务的总个数

    /**
     * Toggles between the two tried addresses in chooseTwoPath once both have failed.
     */
    private boolean isChooseOne = false;

    private int getType = GS_ORDINARY;

    public ServiceHub(int mark, String language) {
        this.mark = mark;
        this.language = language;
    }

    public ServiceHub(int mark, String language, int getType, int serviceCount) {
        this.mark = mark;
        this.language = language;
        this.getType = getType;
        this.serviceCount = serviceCount;
    }

    public String getLanguage() {
        return language;
    }

    public int getMark() {
        return mark;
    }


    /**
     * httpPaths is cleared and refilled from ServicePath on every call, so the pickers may remove
     * items from it freely. For a getType other than the two constants, the previous
     * CurrenBasePath is returned unchanged.
     */
    public String getNextPath() {
        this.httpPaths.clear();
        if (getType == GS_ORDINARY) {
            httpPaths.addAll(ServicePath.getInstance().getPaths(mark));
            CurrenBasePath = getServiceOrdinary();
        } else if (getType == GS_LESS_AND_EQUAL_FOUR) {
            httpPaths.addAll(ServicePath.getInstance().getPaths(mark));
            CurrenBasePath = getServiceLessAndEqualFour();
        }
        return CurrenBasePath;
    }


    /**
     * Works on the untried addresses only. With four left, Chinese picks index 0 or 1 at random
     * and any other language picks index 2 or 3; with another count it takes the first or the last
     * address. Once every address has been tried, the tried list is cleared and null is returned.
     */
    private String getServiceOrdinary() {
        this.httpPaths.removeAll(runedPaths);//实现在抢中删除（抢是指得到是正确值）
        String path = null;
        if (this.httpPaths.size() == 0) {//表示全部用过一次，都不成功
            runedPaths.clear();
            CurrenBasePath = "";
        } else {//表示还有可切换的地址
            if (language.equals("zh")) {//中文环境
                if (this.httpPaths.size() == 4) {
                    int i = random.nextInt(2);//0,1,
                    path = this.httpPaths.get(i);
                } else {
                    path = this.httpPaths.get(0);
                }
            } else {//英文环境
                if (this.httpPaths.size() == 4) {
                    int i = random.nextInt(2);//0,1,
                    path = this.httpPaths.get(i + 2);
                } else {
                    path = this.httpPaths.get(this.httpPaths.size() - 1);
                }
            }
        }
        return path;
    }

    /**
     * 小于等于四路线查找策略
     */
    private String getServiceLessAndEqualFour() {
        String path = null;
        if (httpPaths.size() == 0 && runedPaths.size() == 0) {
            //实际上不存在此种可能
            path = null;
        } else {
            // Four recorded failures reset the state and return null, so the caller can fetch the
            // address list again.
            if (runedPaths.size() == 4) {//用过四次都不成功，需要重新查一次
                runedPaths.clear();
                CurrenBasePath = "";
                isChooseOne = false;
                return null;
            }

            try {
                // Mask values that are not listed, such as 0, leave path null, and an index past
                // the list end is caught below and also gives null. Example: 0x0A marks the first
                // and third addresses, so chooseTwoPath(1, 2) removes the second address and then,
                // after the shift, the original fourth.
                switch (serviceCount & 0xff) {
                    case 0x0f://httpPaths
                        httpPaths.removeAll(runedPaths);//实现在抢中删除（抢是指得到是正确值）
                        path = httpPaths.get(random.nextInt(httpPaths.size()));
                        break;
                    case 0x08:
                        path = httpPaths.get(0);
                        break;
                    case 0x04:
                        path = httpPaths.get(1);
                        break;
                    case 0x02:
                        path = httpPaths.get(2);
                        break;
                    case 0x01:
                        path = httpPaths.get(3);
                        break;
                    case 0x0C://httpPaths
                        path = chooseTwoPath(2, 2);
                        break;
                    case 0x0A://httpPaths
                        path = chooseTwoPath(1, 2);
                        break;
                    case 0x09://httpPaths
                        path = chooseTwoPath(1, 1);
                        break;
                    case 0x06://httpPaths
                        path = chooseTwoPath(0, 2);
                        break;
                    case 0x05://httpPaths
                        path = chooseTwoPath(0, 1);
                        break;
                    case 0x03://httpPaths
                        path = chooseTwoPath(0, 0);
                        break;
                    case 0x0E://httpPaths
                        path = chooseThreePath(3);
                        break;
                    case 0x0D://httpPaths
                        path = chooseThreePath(2);
                        break;
                    case 0x0B://httpPaths
                        path = chooseThreePath(1);
                        break;
                    case 0x07://httpPaths
                        path = chooseThreePath(0);
                        break;

                }
            } catch (Exception e) {
                path = null;
            }
        }
        return path;
    }

    public void clearAllPath() {
        runedPaths.clear();
        CurrenBasePath = null;
        isChooseOne = false;
    }

    public void addRunedPath() {
        runedPaths.add(CurrenBasePath);
        CurrenBasePath = null;
    }

    @Override
    public String toString() {
        return "ServiceHub{" +
                "runedPaths=" + runedPaths +
                ", httpPaths=" + httpPaths +
                ", CurrenBasePath='" + CurrenBasePath + '\'' +
                ", random=" + random +
                ", mark=" + mark +
                ", language='" + language + '\'' +
                ", serviceCount=" + serviceCount +
                ", isChooseOne=" + isChooseOne +
                ", getType=" + getType +
                '}';
    }

    /**
     * removeIndex is the one address missing from the mask; 0x0D lacks the third, so index 2 is
     * removed. The pick is random among the remaining untried addresses, or among all tried ones
     * when none is left, so this never returns null on its own.
     */
    private String chooseThreePath(int removeIndex) {
        this.httpPaths.remove(removeIndex);
        this.httpPaths.removeAll(runedPaths);//实现在抢中删除（抢是指得到是正确值）
        String path;
        if (this.httpPaths.size() == 0) {//只能在已用过的地址中取一个,重复使用
            path = runedPaths.get(random.nextInt(runedPaths.size()));
        } else {
            path = this.httpPaths.get(random.nextInt(this.httpPaths.size()));
        }
        return path;
    }


    /**
     * Indexes are removed in order, so second refers to the list after first is gone: (0, 0) drops
     * the original first and second addresses and keeps the last two. When both kept addresses
     * have failed, successive calls alternate between the first and second tried entries instead
     * of returning null.
     */
    private String chooseTwoPath(int first,int second) {
        String path;
        this.httpPaths.remove(first);
        this.httpPaths.remove(second);
        this.httpPaths.removeAll(runedPaths);//实现在抢中删除（抢是指得到是正确值）
        if (this.httpPaths.size() == 0) {//两个地址都已用过
            if (isChooseOne) {//两个都用过 且完全轮询的抽取一个
                isChooseOne = false;
                if (runedPaths.size() < 2) {
                    path = runedPaths.get(0);
                } else {
                    path = runedPaths.get(1);
                }
            } else {
                isChooseOne = true;
                path = runedPaths.get(0);
            }
        } else {
            path = this.httpPaths.get(random.nextInt(this.httpPaths.size()));
        }
        return path;
    }

}
