package CysaRen;

class Placeholder
{
}
