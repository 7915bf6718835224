/*
 * Keeps a short undo history of hair mask bitmaps for a HairColourView. Drawing code pushes each
 * new mask and reads the newest or oldest one. previous() steps back by dropping the newest mask,
 * then tells the view to show either the plain source or the processed hair.
 */
package com.peldeto.hairsalonstyles.controller.hair.colour;

import android.graphics.Bitmap;

import com.peldeto.hairsalonstyles.ui.weight.hairctl.HairColourView;

import java.util.LinkedList;

public class MaskTask {
    HairColourView colourView;
    LinkedList<Bitmap> taskList;
    private final static int MAX_TASK=5;
    public MaskTask(HairColourView colourView){
        this.colourView=colourView;
        taskList=new LinkedList<>();
    }
    public void previous(){
        if(taskSize()==0) {
            colourView.setSrcToHair();
        }else if((taskSize()-1)==0){
            taskList.removeLast();
            colourView.setSrcToHair();
        }else {
            taskList.removeLast();
            colourView.setProcessHair();
            colourView.invalidate();
        }
    }
    public void preAll(){
        taskList=new LinkedList<>();
        colourView.setSrcToHair();
    }
    /**
     * Once four masks are held, the oldest is dropped before adding, so the list never holds more
     * than four entries.
     */
    public void push(Bitmap bitmap){
        if(taskSize()==MAX_TASK-1)
            taskList.removeFirst();
        taskList.add(bitmap);
    }
    /**
     * When the history is empty this falls back to a new mask from the view.
     */
    public Bitmap getLast(){
        if(taskSize()!=0) {
            return taskList.getLast();
        }else {
            return  colourView.newMask();
        }
    }
    public Bitmap getFirst(){
        if(taskSize()!=0) {
            return taskList.getFirst();
        }else {
            return  colourView.newMask();
        }
    }
    /**
     * LinkedList.removeLast throws NoSuchElementException on an empty list, so at least one mask
     * must already be pushed.
     */
    public void removeLastOnAdd(Bitmap bitmap){
        taskList.removeLast();
        taskList.add(bitmap);
    }
    public int taskSize(){
        return taskList.size();
    }
}
